/*
 * Parcelable holder that crosses process boundaries as a single binder. Writing it to a parcel
 * creates a LocalResultReceiverStub on first use, and results arriving at that stub reach
 * onReceiveResult. Reading it back yields either that same local stub, when in the same process,
 * or a proxy around the remote binder. Both paths share the receiver field, which is filled lazily
 * under the object's lock.
 */
package app.support.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver2 implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver2> CREATOR = new Parcelable.Creator<ResultReceiver2>() {
        @Override
        public ResultReceiver2 createFromParcel(Parcel parcel) {
            return new ResultReceiver2(parcel);
        }

        @Override
        public ResultReceiver2[] newArray(int size) {
            return new ResultReceiver2[size];
        }
    };
    // Null until the object is written to a parcel, or after reading a parcel that held a null
    // binder.
    public IResultReceiver receiver;

    public class LocalResultReceiverStub extends IResultReceiver.ResultReceiverStub {

        public void onResultResult(int resultCode, Bundle resultData) {
            // Forwards to the enclosing instance, so a subclass overriding onReceiveResult gets
            // every result delivered through binder code 1.
            ResultReceiver2.this.onReceiveResult(resultCode, resultData);
        }
    }

    public ResultReceiver2(Parcel parcel) {
        IResultReceiver iResultReceiver;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int defaultCode = IResultReceiver.ResultReceiverStub.DEFAULT_CODE;
        // A null binder leaves receiver null; a later writeToParcel would then create a fresh
        // local stub.
        if (readStrongBinder == null) {
            iResultReceiver = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface returns the stub itself only when the binder lives in this
            // process; otherwise the binder is wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                iResultReceiver = new IResultReceiver.ResultReceiverStub.ResultReceiverProxy(readStrongBinder);
            } else {
                iResultReceiver = (IResultReceiver) queryLocalInterface;
            }
        }
        this.receiver = iResultReceiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Empty hook, called from LocalResultReceiverStub with the unpacked result code and Bundle
    // (which may be null).
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lock makes two threads parcelling at once share one stub rather than each creating
        // its own.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalResultReceiverStub();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
