package phoebe.eqx.icarus;

/**
 * The state that command Start names.
 */
public class FirstState extends ScriptedState {
}
