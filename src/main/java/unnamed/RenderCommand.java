package unnamed;

/**
 * An operation applied to each formula entry of the evaluation cache.
 */
public interface RenderCommand {

    void render(ConditionalNode entry);
}
