package phoebe.eqx.icarus;

/**
 * The state that a test names as next.
 */
public class NextState extends ScriptedState {
}
