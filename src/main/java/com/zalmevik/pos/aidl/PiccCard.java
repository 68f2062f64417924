/*
 * Defines a Binder IPC contract for card operations: opening and closing, detecting a card,
 * sending ISO APDU commands, and block and value operations whose names begin with Mf. A client
 * turns an IBinder into this interface with Stub.asInterface. That yields either the service's own
 * object or a Proxy, which packs each call into a Parcel under a numbered transaction code. On the
 * service side Stub.onTransact unpacks the same fields in the same order, calls the method the
 * service implements, and writes a no-exception header followed by the result. Some calls also
 * return data through their arguments: piccDetect's four arrays and the ApduResp and BytesArray
 * objects are filled by the service and copied back into the caller's own objects. Default
 * supplies implementations that do nothing and return 0.
 */
package com.zalmevik.pos.aidl;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.zalmevik.pos.api.para.ApduResp;
import com.zalmevik.pos.api.para.ApduSend;
import com.zalmevik.pos.api.para.BytesArray;

/**
 * Every method declares RemoteException because through a Proxy it crosses processes; the int or
 * byte result the service returns reaches the caller unchanged.
 */
public interface PiccCard extends IInterface {
   /**
    * Service-side base class: a subclass implements the interface methods, and for each incoming
    * transaction the Binder calls onTransact, which dispatches on the code to those methods.
    */
   public static abstract class Stub extends Binder implements PiccCard {
      /**
       * Transaction codes run from 1 to 13 with no gaps. The switch in onTransact and each Proxy
       * method use these numbers as literals, so a code changed here must be changed in both
       * places, or calls reach the wrong method.
       */
      static final int TRANSACTION_piccClose = 3;
      static final int TRANSACTION_piccDetect = 4;
      static final int TRANSACTION_piccGetCardType = 13;
      static final int TRANSACTION_piccGetErrCode = 1;
      static final int TRANSACTION_piccIsoCommand = 6;
      static final int TRANSACTION_piccMfAddValue = 11;
      static final int TRANSACTION_piccMfAuthBlock = 7;
      static final int TRANSACTION_piccMfInitValue = 10;
      static final int TRANSACTION_piccMfReadBlock = 8;
      static final int TRANSACTION_piccMfReduceValue = 12;
      static final int TRANSACTION_piccMfWriteBlock = 9;
      static final int TRANSACTION_piccOpen = 2;
      static final int TRANSACTION_piccRemove = 5;

      public Stub() {
         // Registers this object under the descriptor so that queryLocalInterface in asInterface
         // finds it when client and service share a process.
         this.attachInterface(this, "com.zalmevik.pos.aidl.PiccCard");
      }

      public static PiccCard asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            // In the same process the query returns this Stub, so calls go straight to it with no
            // parceling. From another process it returns null, and the Binder is wrapped in a
            // Proxy. A null binder gives null.
            IInterface localInterface = binder.queryLocalInterface("com.zalmevik.pos.aidl.PiccCard");
            return (PiccCard)(localInterface != null && localInterface instanceof PiccCard ? (PiccCard)localInterface : new PiccCard.Stub.Proxy(binder));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Codes 1 to 16777215 (0x00FFFFFF) form the range for user transactions. For those, the
         // data must begin with the token the Proxy wrote, and enforceInterface throws a
         // SecurityException when the token names another interface.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
         }

         // INTERFACE_TRANSACTION: answer with the interface descriptor
         if (code == 1598968902) {
            reply.writeString("com.zalmevik.pos.aidl.PiccCard");
            return true;
         } else {
            boolean handled;
            int result;
            switch (code) {
               case 1:
                  result = this.piccGetErrCode();
                  // writeNoException must come before the result, because the Proxy's
                  // readException consumes this header before it reads the int.
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 2:
                  result = this.piccOpen();
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 3:
                  this.piccClose();
                  reply.writeNoException();
                  handled = true;
                  break;
               case 4:
                  // Only the byte and four array lengths arrive, since the arrays are output
                  // buffers. For example, a caller passing a 32-byte atr sends 32; an empty
                  // byte[32] is built here, filled by piccDetect and sent back whole.
                  byte timeOutMs = data.readByte();
                  int atrLength = data.readInt();
                  byte[] uidLen = null;
                  byte[] atr;
                  // A length above 1000000 is refused before any allocation, and a negative
                  // length, which a null array produces, gives null. The same two checks repeat
                  // for each of the four arrays.
                  if (atrLength > 1000000) {
                     throw new BadParcelableException("Array too large: " + atrLength);
                  }

                  if (atrLength < 0) {
                     atr = null;
                  } else {
                     atr = new byte[atrLength];
                  }

                  int protocolLength = data.readInt();
                  byte[] protocol;
                  if (protocolLength > 1000000) {
                     throw new BadParcelableException("Array too large: " + protocolLength);
                  }

                  if (protocolLength < 0) {
                     protocol = null;
                  } else {
                     protocol = new byte[protocolLength];
                  }

                  int uidLength = data.readInt();
                  byte[] uid;
                  if (uidLength > 1000000) {
                     throw new BadParcelableException("Array too large: " + uidLength);
                  }

                  if (uidLength < 0) {
                     uid = null;
                  } else {
                     uid = new byte[uidLength];
                  }

                  int uidLenLength = data.readInt();
                  if (uidLenLength > 1000000) {
                     throw new BadParcelableException("Array too large: " + uidLenLength);
                  }

                  if (uidLenLength >= 0) {
                     uidLen = new byte[uidLenLength];
                  }

                  // The implementation writes into the arrays. They are then sent back in the
                  // order atr, protocol, uid, uidLen, which the Proxy reads in the same order
                  // after the int result.
                  int detectResult = this.piccDetect(timeOutMs, atr, protocol, uid, uidLen);
                  reply.writeNoException();
                  reply.writeInt(detectResult);
                  reply.writeByteArray(atr);
                  reply.writeByteArray(protocol);
                  reply.writeByteArray(uid);
                  reply.writeByteArray(uidLen);
                  handled = true;
                  break;
               case 5:
                  byte cardType = data.readByte();
                  byte mode = data.readByte();
                  result = this.piccRemove(cardType, mode);
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 6:
                  byte slot = data.readByte();
                  // For each object, a 0 marker gives null; otherwise the creator builds the
                  // object. recvData is written back after the call, so changes the implementation
                  // makes to it reach the caller.
                  ApduSend sendData = (ApduSend)_Parcel.readTypedObject(data, ApduSend.CREATOR);
                  ApduResp recvData = (ApduResp)_Parcel.readTypedObject(data, ApduResp.CREATOR);
                  result = this.piccIsoCommand(slot, sendData, recvData);
                  reply.writeNoException();
                  reply.writeInt(result);
                  // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as
                  // a value being returned.
                  _Parcel.writeTypedObject(reply, recvData, 1);
                  handled = true;
                  break;
               case 7:
                  byte firstByte = data.readByte();
                  byte secondByte = data.readByte();
                  // createByteArray gives null when the Proxy wrote a null array, so the
                  // implementation may receive a null pwd or cardUid.
                  byte[] pwd = data.createByteArray();
                  byte[] cardUid = data.createByteArray();
                  int authResult = this.piccMfAuthBlock(firstByte, secondByte, pwd, cardUid);
                  reply.writeNoException();
                  reply.writeInt(authResult);
                  handled = true;
                  break;
               case 8:
                  // secondByte is reused here as the block number, because locals declared in
                  // earlier cases stay in scope across the switch.
                  secondByte = data.readByte();
                  // outData arrives from the client and is returned after the call, carrying what
                  // the read put into it.
                  BytesArray outData = (BytesArray)_Parcel.readTypedObject(data, BytesArray.CREATOR);
                  result = this.piccMfReadBlock(secondByte, outData);
                  reply.writeNoException();
                  reply.writeInt(result);
                  _Parcel.writeTypedObject(reply, outData, 1);
                  handled = true;
                  break;
               case 9:
                  firstByte = data.readByte();
                  byte[] inData = data.createByteArray();
                  result = this.piccMfWriteBlock(firstByte, inData);
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 10:
                  firstByte = data.readByte();
                  int initValue = data.readInt();
                  result = this.piccMfInitValue(firstByte, initValue);
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 11:
                  firstByte = data.readByte();
                  // result briefly holds the value argument read from the parcel and is then
                  // overwritten by the call's return; case 12 does the same.
                  result = data.readInt();
                  result = this.piccMfAddValue(firstByte, result);
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 12:
                  firstByte = data.readByte();
                  result = data.readInt();
                  result = this.piccMfReduceValue(firstByte, result);
                  reply.writeNoException();
                  reply.writeInt(result);
                  handled = true;
                  break;
               case 13:
                  // The card type travels as a single byte, so the Proxy reads it with readByte
                  // rather than readInt.
                  byte type = this.piccGetCardType();
                  reply.writeNoException();
                  reply.writeByte(type);
                  handled = true;
                  break;
               default:
                  // Other codes, including Binder's own system transactions, go to
                  // Binder.onTransact, which returns false for codes it does not handle.
                  handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
         }
      }

      /**
       * Client side, used when the service runs in another process. Each method writes the
       * interface token and then the arguments in the order onTransact reads them, makes a
       * blocking call and reads back the reply.
       */
      private static class Proxy implements PiccCard {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Returns the remote Binder rather than this object, so passing it to asInterface again
          * wraps it in a new Proxy.
          */
         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.zalmevik.pos.aidl.PiccCard";
         }

         /**
          * The only call without a result: its reply carries just the exception header.
          */
         public void piccClose() throws RemoteException {
            // Parcels come from a pool and are recycled in finally, so they are returned even when
            // transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               // Flag 0 makes the call synchronous, so transact waits until the service has filled
               // reply. readException rethrows any exception the service reported in place of the
               // no-exception header.
               this.mRemote.transact(3, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public int piccDetect(byte timeOutMs, byte[] atr, byte[] protocol, byte[] uid, byte[] uidLen) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(timeOutMs);
               // Only lengths are sent, not contents, so the service sees a zeroed array of each
               // length. All four arrays must be non-null, because their lengths are read.
               data.writeInt(atr.length);
               data.writeInt(protocol.length);
               data.writeInt(uid.length);
               data.writeInt(uidLen.length);
               this.mRemote.transact(4, data, reply, 0);
               reply.readException();
               result = reply.readInt();
               // readByteArray(byte[]) copies the returned bytes into the caller's own arrays in
               // place. The lengths agree because the service built its arrays from the lengths
               // sent above.
               reply.readByteArray(atr);
               reply.readByteArray(protocol);
               reply.readByteArray(uid);
               reply.readByteArray(uidLen);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public byte piccGetCardType() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               this.mRemote.transact(13, data, reply, 0);
               reply.readException();
               byte result = reply.readByte();
               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public int piccGetErrCode() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               this.mRemote.transact(1, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccIsoCommand(byte slot, ApduSend sendData, ApduResp recvData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(slot);
               // Both objects are written with a 1/0 presence marker; flag 0 marks an ordinary
               // argument rather than a returned value.
               _Parcel.writeTypedObject(data, sendData, 0);
               _Parcel.writeTypedObject(data, recvData, 0);
               this.mRemote.transact(6, data, reply, 0);
               reply.readException();
               result = reply.readInt();
               // A nonzero marker means the service sent recvData back, and its fields are read
               // into the caller's existing object. A caller passing null makes the service
               // receive null and send 0, so nothing is read.
               if (0 != reply.readInt()) {
                  recvData.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccMfAddValue(byte addr, int value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(addr);
               data.writeInt(value);
               this.mRemote.transact(11, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccMfAuthBlock(byte sector, byte addr, byte[] pwd, byte[] uid) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(sector);
               data.writeByte(addr);
               // A null pwd or uid is written as a null array and reaches the service as null.
               data.writeByteArray(pwd);
               data.writeByteArray(uid);
               this.mRemote.transact(7, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccMfInitValue(byte addr, int value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(addr);
               data.writeInt(value);
               this.mRemote.transact(10, data, reply, 0);
               reply.readException();
               // value is reused to hold the service's result, so the method returns that result,
               // not the value passed in.
               value = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return value;
         }

         public int piccMfReadBlock(byte blockNum, BytesArray outData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(blockNum);
               _Parcel.writeTypedObject(data, outData, 0);
               this.mRemote.transact(8, data, reply, 0);
               reply.readException();
               result = reply.readInt();
               // As in piccIsoCommand, outData is refilled in place from the reply when the
               // service sent it back.
               if (0 != reply.readInt()) {
                  outData.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccMfReduceValue(byte addr, int value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(addr);
               data.writeInt(value);
               this.mRemote.transact(12, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccMfWriteBlock(byte blockNum, byte[] inData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(blockNum);
               data.writeByteArray(inData);
               this.mRemote.transact(9, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccOpen() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               this.mRemote.transact(2, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int piccRemove(byte cardType, byte mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
               data.writeByte(cardType);
               data.writeByte(mode);
               this.mRemote.transact(5, data, reply, 0);
               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
   /**
    * Helpers for nullable Parcelable values: each value is preceded by an int, 1 when present and
    * 0 for null, and readTypedObject reads that layout back.
    */
   public static class _Parcel {
      private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
         return (T)(parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
      }

      private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
         if (parcelable != null) {
            parcel.writeInt(1);
            // flags pass through to writeToParcel: the Stub passes 1 for returned values and the
            // Proxy 0 for arguments.
            parcelable.writeToParcel(parcel, flags);
         } else {
            parcel.writeInt(0);
         }

      }
   }
   /**
    * Each int or byte method returns 0 and piccClose does nothing, so output arrays and objects
    * are left untouched.
    */
   public static class Default implements PiccCard {
      @Override
      public int piccGetErrCode() throws RemoteException {
         return 0;
      }

      @Override
      public int piccOpen() throws RemoteException {
         return 0;
      }

      @Override
      public int piccMfInitValue(byte addr, int value) throws RemoteException {
         return 0;
      }

      @Override
      public int piccMfAddValue(byte addr, int value) throws RemoteException {
         return 0;
      }

      @Override
      public int piccMfReduceValue(byte addr, int value) throws RemoteException {
         return 0;
      }

      @Override
      public int piccRemove(byte cardType, byte mode) throws RemoteException {
         return 0;
      }

      @Override
      public void piccClose() throws RemoteException {
      }

      @Override
      public int piccMfReadBlock(byte blockNum, BytesArray outData) throws RemoteException {
         return 0;
      }

      public int piccMfAuthBlock(byte sector, byte addr, byte[] pwd, byte[] uid) throws RemoteException {
        return 0;
      }

      public int piccIsoCommand(byte slot, ApduSend sendData, ApduResp recvData) throws RemoteException {
        return 0;
      }

      public byte piccGetCardType() throws RemoteException {
        return 0;
      }

      public int piccDetect(byte timeOutMs, byte[] atr, byte[] protocol, byte[] uid, byte[] uidLen) throws RemoteException {
        return 0;
      }

      /**
       * mifare write block data
       * @param blockNum block address
       * @param inData data to write
       */
      public int piccMfWriteBlock(byte blockNum, byte[] inData) throws RemoteException {
        return 0;
      }
      @Override
      public android.os.IBinder asBinder() {
        // With no Binder behind it, every call runs directly in the caller's thread.
        return null;
      }
    }
   public int piccGetErrCode() throws RemoteException;
   public int piccOpen() throws RemoteException;
   public void piccClose() throws RemoteException;
   /**
    * Through a Proxy, only the four arrays' lengths travel to the service and their contents come
    * back, so callers size each array for the data they expect.
    */
   public int piccDetect(byte timeOutMs, byte[] atr, byte[] protocol, byte[] uid, byte[] uidLen) throws RemoteException;
   public int piccRemove(byte cardType, byte mode) throws RemoteException;
   /**
    * recvData is both sent and returned: on a Proxy its fields are overwritten from the reply.
    */
   public int piccIsoCommand(byte slot, ApduSend sendData, ApduResp recvData) throws RemoteException;
   public int piccMfAuthBlock(byte sector, byte addr, byte[] pwd, byte[] uid) throws RemoteException;
   /**
    * outData is sent and returned the same way as recvData in piccIsoCommand.
    */
   public int piccMfReadBlock(byte blockNum, BytesArray outData) throws RemoteException;
    /**
       * mifare write block data
       * @param blockNum block address
       * @param inData data to write
       */
   public int piccMfWriteBlock(byte blockNum, byte[] inData) throws RemoteException;
   public int piccMfInitValue(byte addr, int value) throws RemoteException;
   public int piccMfAddValue(byte addr, int value) throws RemoteException;
   public int piccMfReduceValue(byte addr, int value) throws RemoteException;
   /**
    * The only method returning a byte instead of an int.
    */
   public byte piccGetCardType() throws RemoteException;

    /**
     * The same string is passed as a literal to attachInterface, queryLocalInterface,
     * writeInterfaceToken and enforceInterface. Changing the descriptor means changing every one
     * of them, and both sides must agree or enforceInterface rejects the call.
     */
    static final String DESCRIPTOR = "com.zalmevik.pos.aidl.PiccCard";
}
