package ids;

/** Source of random ids under the name R8 gave it; TaskRunner case 8 makes a random UUID string for it. */
public final class IdGenerator {
}
