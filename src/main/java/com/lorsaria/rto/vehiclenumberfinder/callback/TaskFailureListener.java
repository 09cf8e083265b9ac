/*
 * One-method callback that carries no data; implementers react to failure.
 */
package com.lorsaria.rto.vehiclenumberfinder.callback;

public interface TaskFailureListener {
    public void onFailure();
}
