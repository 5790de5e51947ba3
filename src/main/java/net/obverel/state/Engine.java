/*
 * Declares no methods itself and nests two types: Controller, a lifecycle contract with start,
 * stop, reset, state and readiness queries, code handling and a PaymentMethod result, and Marker,
 * an empty tag interface.
 */
package net.obverel.state;

public interface Engine {
    public interface Controller {
        Engine getOwner();

        void start();
        void stop();

        int getState();
        StateMachine.PaymentMethod getResult();

        boolean handleCode(int i);
        boolean isReady();
        Object getPayload();

        boolean isActive();
        boolean isDone();

        void reset();
    }

    public interface Marker {
    }
}
