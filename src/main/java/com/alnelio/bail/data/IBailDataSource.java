/*
 * Declares only a generic callback reporting either a value or an error code.
 */
package com.alnelio.bail.data;

public interface IBailDataSource {
    public interface IBailDataSourceListener<T> {
        void onSuccess(T t);
        void onFail(int errorCode, String details);
    }
}
