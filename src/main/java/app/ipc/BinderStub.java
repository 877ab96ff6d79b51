/*
 * Dispatches incoming Binder transactions by the kind fixed at construction. Kind 0 passes codes
 * to handleOtherTransaction, kind 2 to the abstract handleTransaction, and kind 1 unpacks a Bundle
 * for a BundleReceiver; any other kind decodes a fixed set of sign-in and connection callbacks by
 * code. On every path, codes above 0x00ffffff first reach Binder's own handling, and lower codes
 * must carry this interface's token. Kind 1 casts this object to BundleReceiver and code 8 casts
 * it to ConnectionHost, so a subclass that reaches those branches has to be of that type or the
 * cast fails.
 */
package app.ipc;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import bundle.BundleReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionStatus;

import connection.ConnectionHost;

import parcel.ParcelUtils;

import signin.AccountResult;
import signin.ChangeEvent;
import signin.DataEvent;

import tasks.DispatchTask;

/** Binder stub whose transaction handling is chosen by the kind passed at construction. */
public abstract class BinderStub extends Binder implements IInterface {
  /**
   * Records the kind without attaching an interface descriptor, unlike the two-argument
   * constructor.
   */
  public BinderStub(int i) {
    super();
    this.kind = i;
  }

  /**
   * Selects the onTransact branch: 0, 1 and 2 have their own branches, and every other value uses
   * the shared code switch after them.
   */
  public final int kind;

  /**
   * Called for kind 2 after the interface check; its return value becomes onTransact's, so false
   * reports the code as unhandled.
   */
  public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

  /**
   * Both branches attach this object under the descriptor, so queryLocalInterface with that
   * descriptor returns this stub whatever the type.
   */
  public BinderStub(String descriptor, int type) {
    super();
    this.kind = type;
    switch (type) {
      case 2:
        {
          attachInterface(this, descriptor);
          break;
        }
      default:
        {
          attachInterface(this, descriptor);
          break;
        }
    }
  }

  /**
   * Kind 0 handler; by default it reports every code as unhandled, and a subclass can override it
   * to accept codes.
   */
  public boolean handleOtherTransaction(int code, Parcel data, Parcel reply) {
    return false;
  }

  @Override
  public final IBinder asBinder() {
    // Every kind returns this object itself.
    switch (kind) {
      default:
        {
          return this;
        }
      case 1:
        {
          return this;
        }
      case 2:
        {
          return this;
        }
    }
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (kind) {
      case 0:
        {
          // Codes above 0x00ffffff lie outside the user range and go to Binder's built-in
          // handling; if that declines, they reach the handler without any interface check. Lower
          // codes must start with this interface's token, or enforceInterface throws
          // SecurityException.
          if (code > 0x00ffffff) {
            if (super.onTransact(code, data, reply, flags)) {
              return true;
            }
          } else {
            data.enforceInterface(getInterfaceDescriptor());
          }
          return handleOtherTransaction(code, data, reply);
        }
      case 2:
        {
          if (code > 0x00ffffff) {
            if (super.onTransact(code, data, reply, flags)) {
              return true;
            }
          } else {
            data.enforceInterface(getInterfaceDescriptor());
          }
          return handleTransaction(code, data, reply);
        }
      case 1:
        {
          if (code > 0x00ffffff) {
            if (super.onTransact(code, data, reply, flags)) {
              return true;
            }
          } else {
            data.enforceInterface(getInterfaceDescriptor());
          }
          // Only code 1 is accepted: a leading int of 0 means a null Bundle, and any other value
          // means a Bundle follows.
          BundleReceiver basicStub = (BundleReceiver) this;
          if (code == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle =
                (Bundle) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
            // Leftover bytes mean the parcel holds more than expected; for example, 8 unread bytes
            // throw BadParcelableException reporting 8 before the receiver sees the bundle.
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
              throw new BadParcelableException(
                  new StringBuilder(56)
                      .append("Parcel data not fully consumed, unread size: ")
                      .append(dataAvail)
                      .toString());
            }
            basicStub.deliverBundle(bundle);
            reply.writeNoException();
            return true;
          } else {
            return false;
          }
        }
    }
    // Kinds other than 0, 1 and 2 arrive here and get the same range and interface check as above.
    if (code > 0x00ffffff) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    // Each code reads its parcelables in a fixed order and then checks that nothing is left over.
    // Codes 3, 4, 6, 7 and 9 only decode and acknowledge, discarding what they read.
    switch (code) {
      case 3:
        {
          ConnectionStatus connectionStatus =
              (ConnectionStatus) ParcelUtils.readParcelable(data, ConnectionStatus.CREATOR);
          AccountResult accountResult =
              (AccountResult) ParcelUtils.readParcelable(data, AccountResult.CREATOR);
          ParcelUtils.checkFullyConsumed(data);
          reply.writeNoException();
          return true;
        }

      case 4:
        {
          Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
          ParcelUtils.checkFullyConsumed(data);
          reply.writeNoException();
          return true;
        }

      case 6:
        {
          Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
          ParcelUtils.checkFullyConsumed(data);
          reply.writeNoException();
          return true;
        }

      case 7:
        {
          Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
          GoogleSignInAccount account =
              (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
          ParcelUtils.checkFullyConsumed(data);
          reply.writeNoException();
          return true;
        }

      case 8:
        {
          ChangeEvent changeEvent = (ChangeEvent) ParcelUtils.readParcelable(data, ChangeEvent.CREATOR);
          ParcelUtils.checkFullyConsumed(data);
          // Code 8 is the only one acted on: the change event is posted to the host's handler, so
          // it is processed later on that handler's thread rather than inside this binder call.
          DispatchTask task = new DispatchTask((ConnectionHost) this, changeEvent, 7, false);
          ((ConnectionHost) this).handler.post(task);
          reply.writeNoException();
          return true;
        }

      case 9:
        {
          DataEvent dataEvent = (DataEvent) ParcelUtils.readParcelable(data, DataEvent.CREATOR);
          ParcelUtils.checkFullyConsumed(data);
          reply.writeNoException();
          return true;
        }

      default:
        // Codes 1, 2, 5 and any unlisted code return false, so the transaction counts as
        // unhandled.
        return false;
    }
  }
}
