package unnamed;

/**
 * A step that does nothing.
 */
public final class NoOpTask extends FixedRecord  {


    @Override
    public void execute() {
    }

    @Override
    public boolean checkState() {
      return false;
    }

}
