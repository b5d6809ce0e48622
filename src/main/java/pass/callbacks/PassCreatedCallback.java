package pass.callbacks;


/** Broadcast payload ("extra_value" of "action_pass_creating") telling the pass lists that a visitor pass was created; it carries no data. */
public final class PassCreatedCallback extends passperson.PassPersonAction {
}
