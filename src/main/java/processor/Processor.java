/*
 * Makes one Reactive Streams type that subscribes to T and publishes R.
 */
package processor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {

}
