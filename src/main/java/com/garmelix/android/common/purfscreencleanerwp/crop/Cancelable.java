package com.garmelix.android.common.purfscreencleanerwp.crop;

import java.util.concurrent.ExecutionException;

/**
 * A cancellable operation whose result of type T is read through get().
 */
public interface Cancelable<T> {
	// Cancels this operation.
	// It returns false, if it cannot be canceled
	boolean requestCancel() ;

	// Waits until the operation completes or is canceled.
	void await() throws InterruptedException ;

	// Returns the result of the operation.
	T get() throws InterruptedException, ExecutionException ;
}
