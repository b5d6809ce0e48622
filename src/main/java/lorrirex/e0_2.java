package lorrirex;

/** The settings argument of the ClientTelemetry API (MultiTypeHandler kind 24) under the name R8 gave it; type use only. */
public interface e0_2 {
}
