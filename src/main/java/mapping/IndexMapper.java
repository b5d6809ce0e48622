package mapping;

/** Maps a position to the value shown for it (collections.SwitchCallback kind 8 hands its Integer argument on to it). */
public interface IndexMapper {
    Object map(Integer index);
}
