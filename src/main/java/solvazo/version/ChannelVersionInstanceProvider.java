/*
 * Answers every type request with a fresh ChannelVersion holding default values, whatever type was
 * asked for.
 */
package solvazo.version;

import java.lang.reflect.Type;

import unnamed.TypeResolver;

public class ChannelVersionInstanceProvider implements TypeResolver<ChannelVersion> {

	@Override
	public ChannelVersion resolve(final Type type) {
		final ChannelVersion result = new ChannelVersion();

		return result;
	}

}
