/*
 * Arithmetic error carrying a localized message pattern; the no-argument constructor defaults that
 * pattern to ILLEGAL_STATE.
 */
package unnamed;

public class IllegalStateFailure extends ArithmeticError {

    /**
     * 序列化ID。
     */
    private static final long serialVersionUID = -3629324471511904459L;

    /**
     * 构造函数。
     *
     * @param msg 消息格式字符串。
     */
    public IllegalStateFailure(LocalizedName msg) {
        super(msg);
    }

    public IllegalStateFailure() {
        this(LocalizedFormats.ILLEGAL_STATE);
    }

}
