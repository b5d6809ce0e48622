package za;

/** play-services' API client builder under the name R8 gave it (the ClientTelemetry API keeps it); type use only. */
public interface b_2 {
}
