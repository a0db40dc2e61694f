/*
 * Wraps one fixed object and returns it unchanged from apply, call and get, so a single constant
 * can serve as an RxJava Function, an RxJava Supplier or a Callable.
 */
package app.common;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.Callable;

public final class ConstantValue implements Callable, Supplier, Function {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        return value;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
