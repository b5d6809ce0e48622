package yf;

/** The calendar's day-styling role under the name R8 gave it; its implementers declare their own members. */
public interface e_2 {
}
