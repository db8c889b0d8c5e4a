package app.caldatix;

import app.activity.IntentResult;
import app.activity.SenderLaunchRequest;

import app.binder.CallbackHolder;
import app.binder.RemoteCallback;
import app.binder.RemoteCallbackProxy;
import app.binder.RemoteCallbackStub;

import kotlin.jvm.internal.Intrinsics;

import app.common.ParcelReader;

import app.config.ConfigHolder;

import app.holder.BooleanIntPair;
import app.holder.IntBooleanPair;
import app.holder.PendingIntentHolder;

import app.ipc.IpcParameter;
import app.ipc.IpcResult;

import app.items.ResponseItemList;

import app.media.signature.SocketUtil;

import app.parcel.ResponseHolder;
import app.parcel.ResultHolder;
import app.parcel.IntentHolder;
import app.parcel.StringListHolder;

import response.ResponseData;
import app.response.ResponseItem;

import payload.ResultData;
import payload.HeaderData;

import app.widget.PreparedEntry;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.text.TextUtils;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.i0;
import androidx.fragment.app.l0_2;
import androidx.versionedparcelable.ParcelImpl;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.log.LogUtil;
import com.google.firebase.messaging.r_2;

import java.util.ArrayList;

/**
 * One creator serves many Parcelable types, chosen by type. newArray and createFromParcel must map
 * each index to the same class. Any type outside 0 to 28 falls to PreparedEntry in both.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The cases here must stay in step with createFromParcel below. A mismatch would hand the
        // framework an array of the wrong element class.
        switch (this.type) {
            case 0:
                return new EnvelopeDraft[i];
            case 1:
                return new RegisterInfo[i];
            case 2:
                return new BooleanIntPair[i];
            case 3:
                return new PendingIntentHolder[i];
            case 4:
                return new IntBooleanPair[i];
            case 5:
                return new ResponseItemList[i];
            case 6:
                return new ConfigHolder[i];
            case 7:
                return new IpcParameter[i];
            case 8:
                return new IpcResult[i];
            case 9:
                return new ParcelImpl[i];
            case 10:
                return new IntentHolder[i];
            case 11:
                return new StringListHolder[i];
            case 12:
                return new ResultHolder[i];
            case 13:
                return new ResponseHolder[i];
            case 14:
                return new MediaBrowserCompat$MediaItem[i];
            case 15:
                return new MediaDescriptionCompat[i];
            case 16:
                return new MediaMetadataCompat[i];
            case 17:
                return new RatingCompat[i];
            case 18:
                return new androidx.fragment.app.b_2[i];
            case 19:
                return new androidx.fragment.app.c_2[i];
            case 20:
                return new c0_2[i];
            case 21:
                return new i0[i];
            case 22:
                return new l0_2[i];
            case 23:
                return new CallbackHolder[i];
            case 24:
                return new MPPushMsg[i];
            case 25:
                return new com.alipay.pushsdk.data.c_2[i];
            case 26:
                return new r_2[i];
            case 27:
                return new IntentResult[i];
            case 28:
                return new SenderLaunchRequest[i];
            default:
                return new PreparedEntry[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The six strings are read in a fixed order that must match the order they were
                // written. The empty defaults are replaced by whatever readString returns.
                EnvelopeDraft envelopeDraft = new EnvelopeDraft(0);
                envelopeDraft.appId = "";
                envelopeDraft.appKey = "";
                envelopeDraft.userId = "";
                envelopeDraft.trigger = "";
                envelopeDraft.token = "";
                envelopeDraft.channel = "";
                envelopeDraft.appId = parcel.readString();
                envelopeDraft.appKey = parcel.readString();
                envelopeDraft.userId = parcel.readString();
                envelopeDraft.trigger = parcel.readString();
                envelopeDraft.token = parcel.readString();
                envelopeDraft.channel = parcel.readString();
                return envelopeDraft;
            }
            case 1:
                return new RegisterInfo(parcel);
            case 2: {
                // Tagged format: readHeader gives the end position of this object, and each field
                // starts with a header int. The char cast keeps its low 16 bits as the field id,
                // e.g. 0x00040002 gives id 2. Unknown ids are skipped, so extra fields from a
                // writer do not break reading. Absent fields keep their defaults.
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            value = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                // The loop must consume exactly up to end. ensureAtEnd is the check on that.
                ParcelReader.ensureAtEnd(parcel, end);
                // Field 1 is the flag and field 2 the value here, the reverse of case 4. The
                // constructor still takes (value, flag).
                return new BooleanIntPair(value, flag);
            }
            case 3: {
                PendingIntent pendingIntent = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentHolder(pendingIntent);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        // Field 1 is the int and field 2 the boolean.
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntBooleanPair(value, flag);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList items = null;
                String text = null;
                String detail = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    detail = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                text = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        // Field ids: 1 items, 2 flag, 3 text, 4 detail. Any of them may be absent,
                        // leaving null or false.
                        items = ParcelReader.readTypedList(parcel, header, ResponseItem.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResponseItemList(items, flag, text, detail);
            }
            case 6: {
                // The constructor reads its part of the parcel first. value must be read after it
                // to keep the stream order.
                ConfigHolder configHolder = new ConfigHolder(parcel);
                configHolder.value = parcel.readInt();
                return configHolder;
            }
            case 7: {
                IpcParameter ipcParameter = new IpcParameter();
                ipcParameter.serviceName = "";
                ipcParameter.methodName = "";
                // These defaults survive when a read below throws. The partly filled object is
                // still returned, not the exception.
                ipcParameter.version = 1;
                try {
                    ipcParameter.mode = parcel.readByte();
                    ipcParameter.serviceName = parcel.readString();
                    ipcParameter.methodName = parcel.readString();
                    ipcParameter.token = parcel.readString();
                    String[] createStringArray = parcel.createStringArray();
                    ipcParameter.argTypeNames = createStringArray;
                    // Arguments follow only when at least one type name is present. An empty or
                    // null name array leaves argBytes, argBundle and argTypes unset.
                    if (!(createStringArray == null || createStringArray.length == 0)) {
                        // mode 2 carries the arguments as one bundle, otherwise one byte array per argument
                        if (ipcParameter.mode == 2) {
                            ipcParameter.argBundle = ipcParameter.readArgBundle(parcel);
                        } else {
                            ipcParameter.argBytes = new ArrayList(ipcParameter.argTypeNames.length);
                            // Exactly one byte array is read per type name. With three names,
                            // three arrays are read, even if some are null.
                            for (int index = 0; index < ipcParameter.argTypeNames.length; index++) {
                                ipcParameter.argBytes.add(parcel.createByteArray());
                            }
                        }
                        ipcParameter.argTypes = (Class[]) parcel.readSerializable();
                        // A null class array becomes an empty one, so callers can index argTypes
                        // without a null check when names were present.
                        if (ipcParameter.argTypes == null) {
                            ipcParameter.argTypes = new Class[0];
                        }
                    }
                } catch (Throwable th) {
                    SocketUtil.logErrorWithCause("IPCParameter", "readFromParcel ex=" + th.toString(), th);
                }
                return ipcParameter;
            }
            case 8: {
                // code 0 and an empty message stand when reading fails part way. The catch also
                // returns the partly read result.
                IpcResult ipcResult = new IpcResult(0);
                ipcResult.code = 0;
                ipcResult.message = "";
                try {
                    ipcResult.mode = parcel.readByte();
                    ipcResult.code = parcel.readInt();
                    ipcResult.message = parcel.readString();
                    String readString = parcel.readString();
                    ipcResult.returnTypeName = readString;
                    // a void result carries no payload
                    if (!TextUtils.equals(readString, void.class.getName())) {
                        // As in IpcParameter, mode 2 means the payload is a Parcelable. Every
                        // other mode reads a byte array.
                        if (ipcResult.mode == 2) {
                            ipcResult.resultParcelable = parcel.readParcelable(IpcResult.class.getClassLoader());
                        } else {
                            ipcResult.resultBytes = parcel.createByteArray();
                        }
                    }
                    return ipcResult;
                } catch (Exception e) {
                    SocketUtil.logErrorWithCause("IPCResult", "readFromParcel exception", e);
                    return ipcResult;
                }
            }
            case 9:
                return new ParcelImpl(parcel);
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                int status = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            code = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentHolder(status, code, intent);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList values = null;
                String key = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            key = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        // readSize gives the byte length of this field's payload. Zero means a
                        // null list and nothing more is read.
                        int size = ParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            values = null;
                        } else {
                            values = parcel.createStringArrayList();
                            // Jumping to start plus size places the reader after the field,
                            // however many bytes createStringArrayList consumed.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StringListHolder(key, values);
            }
            case 12: {
                // Field ids: 1 status, 2 result data. Others are skipped.
                int end = ParcelReader.readHeader(parcel);
                int status = 0;
                ResultData resultData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            resultData = (ResultData) ParcelReader.readParcelable(parcel, header, ResultData.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResultHolder(status, resultData);
            }
            case 13: {
                // Field ids: 1 status, 2 response data, 3 header data.
                int end = ParcelReader.readHeader(parcel);
                int status = 0;
                ResponseData responseData = null;
                HeaderData headerData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                headerData = (HeaderData) ParcelReader.readParcelable(parcel, header, HeaderData.CREATOR);
                            }
                        } else {
                            responseData = (ResponseData) ParcelReader.readParcelable(parcel, header, ResponseData.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResponseHolder(status, responseData, headerData);
            }
            case 14:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 15: {
                MediaDescriptionCompat mediaDescriptionCompat;
                // A null framework description yields a null compat object rather than an
                // exception.
                MediaDescription createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel == null) {
                    mediaDescriptionCompat = null;
                } else {
                    String mediaId = android.support.v4.media.a_2.g(createFromParcel);
                    CharSequence title = android.support.v4.media.a_2.i(createFromParcel);
                    CharSequence subtitle = android.support.v4.media.a_2.h(createFromParcel);
                    CharSequence descriptionText = android.support.v4.media.a_2.c(createFromParcel);
                    Bitmap iconBitmap = android.support.v4.media.a_2.e(createFromParcel);
                    Uri iconUri = android.support.v4.media.a_2.f(createFromParcel);
                    Bundle extras = android.support.v4.media.a_2.d(createFromParcel);
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.a(extras);
                    }
                    // The media URI can ride inside the extras under this key. It is taken from
                    // there first.
                    Uri mediaUri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    if (mediaUri != null) {
                        // extras that only held the media URI and the null marker stand for no extras
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            // Both marker keys are removed, so they never appear in the compat
                            // object's extras.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Only when the extras held no media URI is the URI taken from the framework
                    // description.
                    Uri resolvedUri = mediaUri == null ? android.support.v4.media.b_2.a(createFromParcel) : mediaUri;
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, resolvedUri);
                    mediaDescriptionCompat.i = createFromParcel;
                }
                return mediaDescriptionCompat;
            }
            case 16:
                return new MediaMetadataCompat(parcel);
            case 17: {
                // The style is written before the value. It must be read into a local first
                // because the constructor takes the value first.
                int ratingStyle = parcel.readInt();
                return new RatingCompat(parcel.readFloat(), ratingStyle);
            }
            case 18:
                return new androidx.fragment.app.b_2(parcel);
            case 19:
                return new androidx.fragment.app.c_2(parcel);
            case 20: {
                c0_2 launchedInfo = new c0_2();
                // A string and then an int, in this order.
                launchedInfo.a = parcel.readString();
                launchedInfo.b = parcel.readInt();
                return launchedInfo;
            }
            case 21: {
                i0 managerState = new i0();
                // These defaults are all overwritten below. h has none and is read last.
                managerState.e = null;
                managerState.f = new ArrayList();
                managerState.g = new ArrayList();
                // Read order: two string lists, a typed array, an int, a string, a string list,
                // then two typed lists. It must match the writer exactly.
                managerState.a = parcel.createStringArrayList();
                managerState.b = parcel.createStringArrayList();
                managerState.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.d = parcel.readInt();
                managerState.e = parcel.readString();
                managerState.f = parcel.createStringArrayList();
                managerState.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.h = parcel.createTypedArrayList(c0_2.CREATOR);
                return managerState;
            }
            case 22:
                return new l0_2(parcel);
            case 23: {
                CallbackHolder callbackHolder = new CallbackHolder();
                RemoteCallback callback = null;
                IBinder readStrongBinder = parcel.readStrongBinder();
                int transactionCode = RemoteCallbackStub.transactionCode;
                // A null binder gives a holder with a null callback.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                    // A same-process binder returns its own interface object, which is used
                    // directly. Any other binder is wrapped in a proxy that forwards calls through
                    // it.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteCallback)) {
                        RemoteCallbackProxy proxy = new RemoteCallbackProxy();
                        proxy.remote = readStrongBinder;
                        callback = proxy;
                    } else {
                        callback = (RemoteCallback) queryLocalInterface;
                    }
                }
                callbackHolder.callback = callback;
                return callbackHolder;
            }
            case 24:
                return new MPPushMsg(parcel);
            case 25: {
                LogUtil.d("mPush.NotifierInfo", "Creator.createFromParcel...");
                com.alipay.pushsdk.data.c_2 notifierInfo = new com.alipay.pushsdk.data.c_2(0);
                notifierInfo.a = "";
                notifierInfo.b = "";
                LogUtil.d("mPush.NotifierInfo", "NotifierInfo.Parcel...");
                // a then b, in this order. The empty defaults are replaced by what readString
                // returns.
                notifierInfo.a = parcel.readString();
                notifierInfo.b = parcel.readString();
                return notifierInfo;
            }
            case 26: {
                Bundle bundle = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field id 2 is kept. Every other id, including 1, is skipped and leaves
                    // the bundle null.
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new r_2(bundle);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Intent intent = null;
                int resultCode = parcel.readInt();
                // A nonzero int marks that an Intent follows. Zero means no Intent and nothing
                // more is read.
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new IntentResult(intent, resultCode);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                // A missing IntentSender fails here instead of producing a request without one.
                Intrinsics.checkNotNull(intentSender);
                // Java evaluates arguments left to right, so the Intent is read before the two
                // ints, matching the write order.
                return new SenderLaunchRequest((IntentSender) intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            default: {
                PreparedEntry preparedEntry = new PreparedEntry(parcel);
                // The constructor reads first. Any nonzero byte after it means enabled.
                preparedEntry.enabled = parcel.readByte() != 0;
                return preparedEntry;
            }
        }
    }
}
