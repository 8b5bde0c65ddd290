/*
 * Unchecked exception providing the four standard RuntimeException constructors for the message
 * and cause combinations.
 */
package unnamed;

public class ProcessingException3
  extends RuntimeException
{
  public ProcessingException3(String s, Throwable cause)
  {
    super(s, cause);
  }

  public ProcessingException3(String s) {
    super(s);
  }

  public ProcessingException3() {}

  public ProcessingException3(Throwable cause) {
    super(cause);
  }
}
