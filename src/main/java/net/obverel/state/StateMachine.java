package net.obverel.state;

/** The state machine an Engine.Controller reports on; getResult answers one of its methods. */
public class StateMachine {
    public enum PaymentMethod {
    }
}
