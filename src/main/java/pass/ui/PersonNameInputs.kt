package pass.ui

/** Builds a PersonNameInput (a Java class with fields only) from the three name parts. */
fun PersonNameInput(firstName: String, secondName: String, lastName: String): PersonNameInput =
    PersonNameInput().also {
        it.firstName = firstName
        it.secondName = secondName
        it.lastName = lastName
    }

/** A new PersonNameInput with the given parts replaced, as a data class copy would give. */
fun PersonNameInput.copy(
    firstName: String = this.firstName,
    secondName: String = this.secondName,
    lastName: String = this.lastName
): PersonNameInput = PersonNameInput(firstName, secondName, lastName)
