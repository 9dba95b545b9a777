package ai.zile.app.base.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The app-wide bus: payloads posted under an int code reach every observer of that code and payload type. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Subject<BusEvent> subject = PublishSubject.<BusEvent>create().toSerialized();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(int code, Object payload) {
        subject.onNext(new BusEvent(code, payload));
    }

    /** Payloads of the code that are not of the asked type are skipped, so they never break the stream. */
    public <T> Observable<T> toObservable(int code, Class<T> type) {
        return subject.filter(e -> e.getCode() == code && type.isInstance(e.getData()))
                .map(e -> type.cast(e.getData()));
    }
}
