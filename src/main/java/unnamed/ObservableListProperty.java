package unnamed;

import java.util.List;

/**
 * A property whose value is always a {@link List}, and which can be enabled or
 * disabled.
 * 
 * <p>
 * <strong>Enabled:</strong> A property in the <em>enabled</em> state reports
 * {@link #isEnabled()}=={@code true}.
 * 
 * <p>
 * <strong>Disabled:</strong> A Property in the <em>disabled</em> state reports
 * {@link #isEnabled()}=={@code false}. In this state, the property's value-reading,
 * value-writing and value-type methods throw an {@link UnsupportedOperationException}.
 * A new property starts in the disabled state.
 * 
 * @param <TS>
 *        The class of this property's <em>bean</em>, that is, the class that
 *        defines this property.
 */
public class ObservableListProperty<TS> extends ListenerRegistry<TS, java.util.List>
{
	private java.util.List items;
	private boolean enabled;

	/**
	 * Creates an {@link ObservableListProperty}.
	 */
	public ObservableListProperty() {
		super(true);
	}

	/**
	 * Gets the {@link Class} object that represents the type of this property's
	 * <em>values</em>.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * 
	 * @throws UnsupportedOperationException
	 *         If this property is disabled.
	 */
	@Override
	public Class<List> getValueType(final TS bean) {
		if (!enabled)
			throw new UnsupportedOperationException(EmptyMessages.localize(""));

		return List.class;
	}

	/**
	 * Gets the value of this property.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * 
	 * @return the value of this property.
	 * 
	 * @throws UnsupportedOperationException
	 *         If this property is disabled.
	 */
	@Override
	public List getValue(final TS bean) {
		if (!enabled)
			throw new UnsupportedOperationException(DefaultMessages.localize(""));

		return items;
	}

	/**
	 * Gets a value indicating whether this property is supported, that is, whether it is
	 * enabled.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * 
	 * @return {@code true} if this property is enabled.
	 */
	@Override
	public boolean isWriteable(final TS bean) {
		return enabled;
	}

	/**
	 * Gets a value indicating whether calling {@link #getValue(Object)} on this property
	 * returns a value.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * 
	 * @return {@code true} if this property is enabled.
	 */
	@Override
	public boolean isReadable(final TS bean) {
		return enabled;
	}

	/**
	 * Sets the value of this property.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * @param value
	 *        the new value of of this property.
	 * 
	 * @throws UnsupportedOperationException
	 *         If this property is disabled.
	 */
	@Override
	public void setValue(final TS bean, final List value) {
		updateValue(bean, value, false);
	}

	/**
	 * Sets the value of this property and notifies this property's listeners about the
	 * change.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * @param value
	 *        the new value of this property.
	 * 
	 * @throws UnsupportedOperationException
	 *         If this property is disabled.
	 */
	public void setValueAndFire(final TS bean, final List value) {
		updateValue(bean, value, true);
	}

	/**
	 * Gets a value indicating whether this property is enabled.
	 * 
	 * @return a value indicating whether this property is enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets a value indicating whether this property is enabled, and notifies the
	 * listeners when the state changes. Disabling clears the value.
	 * 
	 * @param y
	 *        a value indicating whether the property is enabled.
	 */
	public void setEnabled(final boolean y) {

		if (enabled == y)
			return;

		enabled = y;

		final AbstractNode cx;

		if (enabled)
			cx = new FlaggedNode(this, this, null, true, AbstractNode.NO_VALUE, null, true, true, true);
		else {
			final Object l = items;
			items = null;
			cx = new FlaggedNode(this, this, null, true, l, AbstractNode.NO_VALUE, true, false, true);
		}

		dispatch(cx);
	}

	/**
	 * Returns a {@link String} object representing this property.
	 * 
	 * @return a string representation of this property.
	 */
	@Override
	public String toString()
	{
		return DefaultMessages.localize("");
	}

	/**
	 * Sets the value of this property and notifies the listeners.
	 * 
	 * @param bean
	 *        the property's <em>bean</em>.
	 * @param value
	 *        the new value.
	 * @param fromPublicMethod
	 *        whether the value comes from {@link #setValueAndFire}.
	 * 
	 * @see #setValue(Object, java.util.List)
	 * @see #setValueAndFire
	 */
	private void updateValue(final TS bean, final List value,
      final boolean fromPublicMethod)
	{
		if (!enabled)
			throw new UnsupportedOperationException(EmptyMessages.localize(""));

		if (this.items == value)
			return;

		final java.util.List l = items;
		items = value;
		final AbstractNode cx = new FlaggedNode(this, this, null, true, l, value, false,
		    true,
		    fromPublicMethod);

		dispatch(cx);
	}
}
