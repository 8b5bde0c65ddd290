package unnamed;

/**
 * A step that does nothing.
 */
public final class NoOpTask extends FixedRecord  {


    @Override
    public void onReset() {
    }

    @Override
    public boolean checkState() {
      return false;
    }

}
