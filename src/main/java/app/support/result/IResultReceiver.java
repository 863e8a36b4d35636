/*
 * Binder plumbing that carries a result code and an optional Bundle between processes under the
 * descriptor "android.support.v4.os.IResultReceiver". ResultReceiverStub is the receiving side. It
 * registers itself under the descriptor, and onTransact unpacks each incoming call and hands it to
 * ResultReceiver2's LocalResultReceiverStub. ResultReceiverProxy only wraps a remote IBinder so
 * that it can be held as an IResultReceiver.
 */
package app.support.result;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static final int DEFAULT_CODE = 0;

        public static class ResultReceiverProxy implements IResultReceiver {
            public IBinder binder;

            public ResultReceiverProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }

        public ResultReceiverStub() {
            // Registering under this descriptor lets queryLocalInterface with the same string
            // return this instance within the process, instead of a proxy.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 carries a result. Every other code, apart from the descriptor query,
            // goes to Binder's default handling.
            if (code != 1) {
                // Interface descriptor query
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            // The result code is read first, then an int flag. A Bundle is parsed only when that
            // flag is non-zero, so a zero flag delivers a null Bundle. The cast requires the
            // receiving stub to be a LocalResultReceiverStub, which forwards the result to its
            // outer ResultReceiver2.
            int readInt = data.readInt();
            ((ResultReceiver2.LocalResultReceiverStub) this).onResultResult(readInt, data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
