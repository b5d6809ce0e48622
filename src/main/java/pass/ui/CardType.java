package pass.ui;

/** Kind of a pass card; the list adapter picks the card icon by ordinal (1 is the car icon). */
public enum CardType {
    PERSON,
    CAR,
    GROUP,
    MATERIAL
}
