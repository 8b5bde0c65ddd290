package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UUIDAdapter extends Goa<UUID> {

  @Override
  public UUID j(APa in) throws IOException {
    if (in.j_7() == uoa.b) {
      in.f();
      return null;
    }
    return UUID.fromString(in.K_4());
  }

  @Override
  public void j(nPa out, UUID value) throws IOException {
    out.m(value == null ? null : value.toString());
  }
}
