package valtetra;

/**
 * equivalent to {@link java.util.concurrent.Callable} but with a parameter
 * @param <V> The value returned
 * @param <P> The type of the parameter
 * @param <E> The exception that can be thrown
 *
 */
public interface ICallableWithParameter<V,P,E extends Exception> {


    /**
     * E lets generic code such as the proxy handlers pass the caller's checked exception through
     * without wrapping it.
     */
    V call(P parameter) throws E;
}
