package transport;

// Where scheduled work is sent.
public interface Destination {
}
