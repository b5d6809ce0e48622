package ad;

/** The second argument of MultiTypeHandler kind 29 under the name R8 gave it; type use only. */
public interface c_2 {
}
