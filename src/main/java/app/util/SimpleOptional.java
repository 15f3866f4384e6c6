package app.util;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Optional-like holder whose value field is public and final; null means empty.
 */
public class SimpleOptional<T>  {

	/**
	 * If non-null, the value; if null, indicates no value is present
	 */
	public final  T value;

	/** Common instance for {@code empty()}. */
	public static final SimpleOptional<?> EMPTY = new SimpleOptional<>();

	/**
	 * Constructs an instance with no value present.
	 * Empty constructor.
	 */
	public SimpleOptional() {
		// Only used for the shared EMPTY instance; other code should use empty().
		this.value = null;
	}

	/**
	 * Returns an empty {@code Optional} instance.
	 */
	@SuppressWarnings("unchecked")
	public static <T> SimpleOptional<T> empty() {
		// The unchecked cast is harmless because EMPTY holds no value of any type.
		return (SimpleOptional<T>) EMPTY;
	}

	/**
	 * Returns an {@code Optional} with the specified present non-null value.
	 */
	public static <T> SimpleOptional<T> of(T value) {
		// Throws NullPointerException on null; use ofNullable for values that may be absent.
		return new SimpleOptional<>(value);
	}

	/**
	 * Returns an {@code Optional} describing the specified value, if non-null,
	 * otherwise returns an empty {@code Optional}.
	 */
	public static <T> SimpleOptional<T> ofNullable(T value) {
		return value == null ? empty() : of(value);
	}

	/**
	 * Constructs an instance with the given non-null value.
	 */
	public   SimpleOptional(T value) {
		  // The public constructor rejects null, so only the no-argument constructor builds an
		  // empty instance.
		  Objects.requireNonNull(value);
		  this.value=value;
	}

	/**
	 * 返回值，没有值时返回 null。
	 */
	public T get() {
		// Returns null when empty instead of throwing, unlike java.util.Optional.get.
		return  (Objects.isNull(value) ) ? null :  value;
	}

	public <R> SimpleOptional<R> map(Function<? super T, ? extends R> mapper) {
		  // A mapper that returns null gives an empty result rather than throwing.
		  return  (Objects.isNull(value)) ? empty() : ofNullable(mapper.apply(value));
	}

	/** Return {@code true} if there is a value present, otherwise {@code false}.
	 * @return {@code true} if there is a value present, otherwise {@code false}
	 */
	public boolean isPresent() {
		return value != null;
	}

	/**
	 * If a value is present, performs the given action with the value,
	 * otherwise does nothing.
	 *
	 * @param consumer block to be executed if a value is present
	 * @throws NullPointerException if value is present and {@code consumer} is
	 *          null
	 */
	public void ifPresent(Consumer<? super T> consumer) {
		if (value != null)
			consumer.accept(value);
	}

	/**
	 * If a value is present, returns the value,
	 * otherwise returns {@code other}.
	 */
	public T orElse(T other) {
		return value != null ? value : other;
	}

	/**
	 * If a value is present, returns the value,
	 * otherwise returns the result produced by the supplying function.
	 */
	public T orElseGet(Supplier<? extends T> supplier) {
		// The supplier runs only when no value is present.
		return value != null ? value : supplier.get();
	}

	/**
	 * If a value is present, returns the value,
	 * otherwise throws the exception produced by {@code exceptionSupplier}.
	 *
	 * @return the non-null value held by this {@code Optional}
	 * @see SimpleOptional#isPresent()
	 */
	public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
		if (value != null) {
			return value;
		} else {
			// Throws whatever the supplier builds; a supplier that returns null causes a
			// NullPointerException instead.
			throw exceptionSupplier.get();
		}
	}
	/**
	 * @return a hash code value for this object.
	 */
	@Override
	public int hashCode() {
		// Empty instances hash to 0; equals is not overridden, so equal values in separate
		// instances still compare unequal.
		return Objects.hashCode(value);
	}

}
