/*
 * One-method callback that carries no data; implementers react to completion.
 */
package com.lorsaria.rto.vehiclenumberfinder.callback;

public interface TaskCompleteListener {
    public void onComplete();

}
