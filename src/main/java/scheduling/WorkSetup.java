/*
 * Pairs a source of destinations with a scheduler. A caller loads the destinations and calls
 * schedule once for each one, passing an attempt number.
 */
package scheduling;

import transport.Destination;

/**
 * The destinations to send to, and the scheduler that plans each send.
 */
public final class WorkSetup {
    public final DestinationStore store;
    public final Scheduler scheduler;

    public WorkSetup(DestinationStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface DestinationStore {
        Iterable<Destination> loadDestinations();
    }

    public interface Scheduler {
        void schedule(Destination destination, int attempt);
    }
}
