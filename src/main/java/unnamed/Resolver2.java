/*
 * Looks up an ExprFunction by name; DEFAULT is a shared resolver over Defaults.INSTANCE.
 */
package unnamed;

public abstract interface Resolver2
{
  public static final Resolver2 DEFAULT = new DefaultLoader(Defaults.INSTANCE);
  
  public abstract ExprFunction resolve(String paramString);
}
