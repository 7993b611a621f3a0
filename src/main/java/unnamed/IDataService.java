/*
 * Defines a Binder-based remote interface with four calls that return strings or a flag, plus a
 * stub that turns an IBinder into that interface. asInterface returns a same-process
 * implementation directly and otherwise wraps the binder in Proxy. Each Proxy method packs its
 * arguments into a Parcel, sends them with a fixed transaction code and unpacks the reply. When
 * transact returns false and Proxy.defaultImpl has been set, the call goes to that object instead.
 * Descriptors and interface tokens are produced by decode routines that map character pairs to
 * bytes and undo a chained XOR.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDataService extends IInterface {
    String getValue() throws RemoteException;

    String getValue(String str) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String query(String str) throws RemoteException;

    public static abstract class DataServiceStub extends Binder implements IDataService {
        /**
         * Computed once, when the class loads, by decoding with key 1.
         */
        private static final String DESCRIPTOR = decode("", 1);

        /**
         * Each pair of input characters yields one byte: the first character's position in the
         * lookup string gives the high four bits and the second gives the low four, so an odd
         * trailing character is ignored. The first byte is XORed with 106, then each later byte is
         * XORed with the previous decoded byte and with key^97; for key 1 that mask is 96. Any
         * exception is printed and the empty string is returned.
         */
        private static String decode(String str, int key) {
            try {
                int n = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] buff = new byte[n];
                for (int i = 0; i < n; ++i) {
                    buff[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                }
                byte b = (byte) (key ^ 97);
                buff[0] = (byte) (buff[0] ^ 106);

                byte temp = buff[0];
                for (int i = 1; i < n; ++i) {
                    buff[i] = (byte) (temp ^ buff[i] ^ b);
                    temp = buff[i];
                }
                return new String(buff, "");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        /**
         * Returns null for a null binder. If the binder's local interface in this process is an
         * IDataService, that object is returned with no marshalling; otherwise a new Proxy is made
         * on every call.
         */
        public static IDataService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(decode("", 51));
            if (localInterface == null || !(localInterface instanceof IDataService)) {
                return new Proxy(iBinder);
            }
            return (IDataService) localInterface;
        }


        /**
         * Gives the fallback that proxies use when transact returns false; it is null unless
         * Proxy.defaultImpl has been assigned.
         */
        public static IDataService getDefaultImpl() {
            return Proxy.defaultImpl;
        }


        private static class Proxy implements IDataService {
            /**
             * Static, so one value is shared by every Proxy; nothing in this class assigns it.
             */
            public static IDataService defaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Uses the same scheme as the stub's decode, but XORs the first byte with 116 and
             * chains with key^108, so key 28 gives a mask of 112.
             */
            private static String decode(String str, int key) {
                try {
                    int n = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] buff = new byte[n];
                    for (int i = 0; i < n; ++i) {
                        buff[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                    }
                    byte b = (byte) (key ^ 108);
                    buff[0] = (byte) (buff[0] ^ 116);

                    byte temp = buff[0];
                    for (int i = 1; i < n; ++i) {
                        buff[i] = (byte) (temp ^ buff[i] ^ b);
                        temp = buff[i];
                    }
                    return new String(buff, "");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "";
            }

            @Override
            public String query(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can check it before it reads the
                    // string argument.
                    data.writeInterfaceToken(decode("", 28));
                    data.writeString(str);
                    // Code 5 selects query. readException rethrows any exception the remote side
                    // wrote before the result string is read.
                    if (this.remote.transact(5, data, reply, 0) || DataServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        String result = reply.readString();
                        return result;
                    }
                    return DataServiceStub.getDefaultImpl().query(str);
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public IBinder asBinder() {
                // Gives back the wrapped binder, not this proxy.
                return this.remote;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                boolean enabled = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 122));
                    if (this.remote.transact(3, data, reply, 0) || DataServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        // The flag travels as an int, and any nonzero value counts as true.
                        if (reply.readInt() != 0) {
                            enabled = true;
                        }
                    } else {
                        enabled = DataServiceStub.getDefaultImpl().isEnabled();
                    }
                    return enabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String result;
                    data.writeInterfaceToken(decode("", 28));
                    // Code 1 selects the no-argument getValue, and only the interface token is
                    // sent.
                    if (this.remote.transact(1, data, reply, 0) || DataServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = DataServiceStub.getDefaultImpl().getValue();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getValue(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    String result;
                    data.writeInterfaceToken(decode("", 104));
                    data.writeString(str);
                    // Code 4 carries the string argument, which tells this overload apart from
                    // getValue() sent with code 1.
                    if (this.remote.transact(4, data, reply, 0) || DataServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = DataServiceStub.getDefaultImpl().getValue(str);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
