package unnamed;

/** Marker of the codec services (encoders, resolvers). */
public interface Service {
}
