/*
 * Reconstructs Android parcelables from a field-tagged Parcel layout, and through the static
 * writer produces that layout for ServiceRequest. The int fixed at construction picks which of
 * thirty result types createFromParcel builds and which array type newArray allocates. Each value
 * from 0 to 28 names one type, and every other value falls to PropertyValue. Every read branch
 * follows one pattern: Log2.readHeader gives an end position, a loop reads one header int per
 * field and dispatches on its low 16 bits to a Log2 reader or to skipField, and Log2.ensureAtEnd
 * runs before the constructor. writeToParcel uses the same field ids as the type-13 reader, so the
 * two must change together.
 */
package parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.AdRepository;
import common.BinderQuery;
import common.FlagRecord;
import common.NamedVersion;
import common.ResultDetails;

import entries.NamedValue;
import entries.StringPair;

import events.BundleWrapper;
import events.Event;
import events.EventParams;
import events.PropertyRecord;
import events.PropertyValue;
import events.TimedEntry;

import java.util.ArrayList;

import maps.MarkerData;

import reading.Log2;

import service.AccountRequest;
import service.AccountResponse;
import service.CallRecord;
import service.CallRecordBatch;
import service.ConnectionConfig;
import service.ConnectionDetails;
import service.ReportingConfig;
import service.ServiceRequest;

import writing.Checks;

/**
 * One creator for many parcelable types; {@link #type} selects which one is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray, and being final it makes one
     * instance produce a single kind of object. Both switches map the same number to the same
     * class, so a new type needs a case in each. Any value outside 0 to 28, including a negative
     * one, yields PropertyValue from both.
     */
    public final int type;

    /**
     * Stores the selector without checking it; no value is rejected, because both default branches
     * accept every int.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes a ServiceRequest as numbered fields that case 13 of createFromParcel reads back by
     * the same ids. Id 9 is never written and the reader has no case for it either, so ids need
     * not be contiguous. Array and parcelable fields receive flags, so nested objects are written
     * with the caller's flags.
     */
    public static void writeToParcel(ServiceRequest request, Parcel parcel, int flags) {
        // The start value returned here must be handed to finishHeader once every field is
        // written; the constant is passed through as is.
        int start = Checks.beginHeader(parcel, 20293);
        // Fields go out in ascending id order, but the reader dispatches on the id in each header,
        // so it does not rely on this order.
        Checks.writeInt(parcel, 1, request.version);
        Checks.writeInt(parcel, 2, request.serviceId);
        Checks.writeInt(parcel, 3, request.clientVersion);
        Checks.writeString(parcel, 4, request.packageName);
        Checks.writeBinder(parcel, 5, request.binder);
        // Scopes, features and apiFeatures are written as arrays; on read, a missing scopes or
        // features field leaves the ServiceRequest defaults in place.
        Checks.writeArray(parcel, 6, request.scopes, flags);
        Checks.writeBundle(parcel, 7, request.extras);
        Checks.writeParcelable(parcel, 8, request.account, flags);
        Checks.writeArray(parcel, 10, request.features, flags);
        Checks.writeArray(parcel, 11, request.apiFeatures, flags);
        Checks.writeBoolean(parcel, 12, request.firstFlag);
        Checks.writeInt(parcel, 13, request.connectionType);
        Checks.writeBoolean(parcel, 14, request.secondFlag);
        Checks.writeString(parcel, 15, request.tag);
        // Must follow the final field write and take the start value from beginHeader.
        Checks.finishHeader(parcel, start);
    }

    /**
     * Builds one object of the selected type from the current parcel position. In every branch,
     * local defaults stand for absent fields, and each field found overwrites its local, so a
     * repeated id keeps its last value. Unknown ids are skipped, and the constructor receives the
     * locals only after ensureAtEnd. The loop stops once the position reaches the end returned by
     * readHeader.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Branch numbers correspond to the result classes in newArray; the default arm covers
        // every value not listed, so it must stay the PropertyValue reader to match newArray's
        // default.
        switch (this.type) {
            case 0: {
                // readHeader returns the position where this object's fields stop, and the loop
                // below reads headers until the position reaches it.
                int end = Log2.readHeader(parcel);
                String text = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                float floatValue = 0.0F;
                int intValue = 0;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                // Each pass consumes one field: the header int, then its payload through the
                // chosen reader. If a branch left its payload unread, the next readInt would take
                // payload bytes as a header.
                while (parcel.dataPosition() < end) {
                    // The full header is kept because every reader and skipField receive it along
                    // with the parcel.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so a header of 0x00040006
                    // dispatches to case 6; the upper bits play no part in choosing the field.
                    switch ((char) header) {
                        case 2:
                            firstFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 4:
                            text = Log2.readString(parcel, header);
                            break;
                        case 5:
                            thirdFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 6:
                            floatValue = Log2.readFloat(parcel, header);
                            break;
                        case 7:
                            intValue = Log2.readInt(parcel, header);
                            break;
                        case 8:
                            fourthFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 9:
                            fifthFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 10:
                            sixthFlag = Log2.readBoolean(parcel, header);
                            break;
                        default:
                            // Ids with no case here, such as 1, are passed over by skipField, so
                            // an extra field does not stop the remaining fields from being read.
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                // Runs after the loop has consumed every field, before any object is built, with
                // the same end that readHeader produced.
                Log2.ensureAtEnd(parcel, end);
                // Constructor arguments follow ascending field id, 2 through 10; a field that was
                // absent reaches it as false, null, 0.0F or 0.
                return new FlagOptions(firstFlag, secondFlag, text, thirdFlag, floatValue, intValue, fourthFlag,
                        fifthFlag, sixthFlag);
            }
            // Two string fields at ids 1 and 2; either may be absent, and it then stays null in
            // the StringPair.
            case 1: {
                int end = Log2.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        first = Log2.readString(parcel, header);
                    } else if (id == 2) {
                        second = Log2.readString(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new StringPair(first, second);
            }
            // A name at id 1 and an int at id 2; a missing value field gives NamedValue a value of
            // 0.
            case 2: {
                int end = Log2.readHeader(parcel);
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = Log2.readString(parcel, header);
                    } else if (id == 2) {
                        value = Log2.readInt(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new NamedValue(name, value);
            }
            // GoogleSignInAccount has twelve fields at ids 1 to 12; expiration is the only long
            // and is 0 when absent.
            case 3: {
                int end = Log2.readHeader(parcel);
                long expiration = 0L;
                String id = null;
                String token = null;
                String email = null;
                String displayName = null;
                Uri photoUri = null;
                String authCode = null;
                String accountId = null;
                // Stays null unless id 10 carries a non-empty payload, so the constructor can
                // receive null for scopes.
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = Log2.readInt(parcel, header);
                            break;
                        case 2:
                            id = Log2.readString(parcel, header);
                            break;
                        case 3:
                            token = Log2.readString(parcel, header);
                            break;
                        case 4:
                            email = Log2.readString(parcel, header);
                            break;
                        case 5:
                            displayName = Log2.readString(parcel, header);
                            break;
                        case 6:
                            photoUri = (Uri) Log2.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            authCode = Log2.readString(parcel, header);
                            break;
                        case 8:
                            expiration = Log2.readLong(parcel, header);
                            break;
                        case 9:
                            accountId = Log2.readString(parcel, header);
                            break;
                        // The scope list is read by hand rather than through a single Log2 helper,
                        // using the size taken from this field's header.
                        case 10: {
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // readSize gives the length of this field's payload from its header.
                            int size = Log2.readSize(parcel, header);
                            // Recording the position before createTypedArrayList lets the loop
                            // resume exactly size bytes later.
                            int dataPosition = parcel.dataPosition();
                            // With a size of 0 there is no payload to read, so scopes becomes null
                            // rather than an empty list.
                            if (size == 0) {
                                scopes = null;
                            } else {
                                // createTypedArrayList builds each element through Scope.CREATOR.
                                scopes = parcel.createTypedArrayList(creator);
                                // Jumps to the end of the field no matter how many bytes
                                // createTypedArrayList consumed; a start of 100 and a size of 48
                                // puts the next header read at 148.
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 11:
                            givenName = Log2.readString(parcel, header);
                            break;
                        case 12:
                            familyName = Log2.readString(parcel, header);
                            break;
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Constructor order matches ids 1 through 12, with versionCode first.
                return new GoogleSignInAccount(versionCode, id, token, email, displayName, photoUri, authCode,
                        expiration, accountId, scopes, givenName, familyName);
            }
            case 4: {
                int end = Log2.readHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        versionCode = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        scopeUri = Log2.readString(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new Scope(versionCode, scopeUri);
            }
            // Status uses id 1000 for its version code, while ids 1 to 4 carry the status code,
            // message, pending intent and ResultDetails.
            case 5: {
                int end = Log2.readHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                ResultDetails result = null;
                int versionCode = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        statusCode = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        message = Log2.readString(parcel, header);
                    } else if (id == 3) {
                        pendingIntent = (PendingIntent) Log2.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id == 4) {
                        result = (ResultDetails) Log2.readParcelable(parcel, header, ResultDetails.CREATOR);
                    } else if (id == 1000) {
                        versionCode = Log2.readInt(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // The version read from id 1000 goes first, ahead of the status code from id 1, so
                // the argument order is not id order here.
                return new Status(versionCode, statusCode, message, pendingIntent, result);
            }
            // A version int at id 1 and a list of CallRecord at id 2, read with the same
            // size-and-skip pattern as the scope list in case 3.
            case 6: {
                int end = Log2.readHeader(parcel);
                int version = 0;
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        version = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        Parcelable.Creator<CallRecord> creator = CallRecord.CREATOR;
                        int size = Log2.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            records = null;
                        } else {
                            records = parcel.createTypedArrayList(creator);
                            // Ends the field at dataPosition plus size, so the loop continues at
                            // the next header even if the CallRecord creator read fewer bytes.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new CallRecordBatch(version, records);
            }
            // Nine fields at ids 1 to 9: two longs for start and end time, two strings and five
            // ints.
            case 7: {
                int end = Log2.readHeader(parcel);
                long startTime = 0L;
                long endTime = 0L;
                String firstText = null;
                String secondText = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                // Unlike the other ints, which start at 0, fifthInt starts at -1, so a record
                // written without id 9 reaches the constructor as -1.
                int fifthInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = Log2.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = Log2.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = Log2.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = Log2.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = Log2.readLong(parcel, header);
                            break;
                        case 6:
                            firstText = Log2.readString(parcel, header);
                            break;
                        case 7:
                            secondText = Log2.readString(parcel, header);
                            break;
                        case 8:
                            fourthInt = Log2.readInt(parcel, header);
                            break;
                        case 9:
                            fifthInt = Log2.readInt(parcel, header);
                            break;
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 through 9 in order.
                return new CallRecord(firstInt, secondInt, thirdInt, startTime, endTime, firstText, secondText,
                        fourthInt, fifthInt);
            }
            // The Account at id 2 is read through Account.CREATOR and the nested
            // GoogleSignInAccount at id 4 through GoogleSignInAccount.CREATOR; either stays null
            // when absent.
            case 8: {
                int end = Log2.readHeader(parcel);
                int version = 0;
                Account account = null;
                int mode = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        version = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        account = (Account) Log2.readParcelable(parcel, header, Account.CREATOR);
                    } else if (id == 3) {
                        mode = Log2.readInt(parcel, header);
                    } else if (id == 4) {
                        signInAccount = (GoogleSignInAccount) Log2.readParcelable(parcel, header,
                                GoogleSignInAccount.CREATOR);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new AccountRequest(version, account, mode, signInAccount);
            }
            // AccountResponse fields at ids 1 to 5: a version, a binder, a nested ResultDetails
            // and two flags, passed in id order.
            case 9: {
                int end = Log2.readHeader(parcel);
                IBinder binder = null;
                ResultDetails result = null;
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        version = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        // Binders come through Log2.readBinder; when id 2 is absent, binder stays
                        // null.
                        binder = Log2.readBinder(parcel, header);
                    } else if (id == 3) {
                        result = (ResultDetails) Log2.readParcelable(parcel, header, ResultDetails.CREATOR);
                    } else if (id == 4) {
                        firstFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 5) {
                        secondFlag = Log2.readBoolean(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new AccountResponse(version, binder, result, firstFlag, secondFlag);
            }
            // Five primitive fields at ids 1 to 5, each defaulting to 0 or false and passed in id
            // order.
            case 10: {
                int end = Log2.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        version = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        firstFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 3) {
                        secondFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 4) {
                        firstInt = Log2.readInt(parcel, header);
                    } else if (id == 5) {
                        secondInt = Log2.readInt(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new ReportingConfig(version, firstFlag, secondFlag, firstInt, secondInt);
            }
            // A Bundle at id 1, a NamedVersion array at id 2, an int at id 3 and a nested
            // ConnectionConfig at id 4 that is parsed by ConnectionConfig.CREATOR.
            case 11: {
                int end = Log2.readHeader(parcel);
                Bundle bundle = null;
                NamedVersion[] features = null;
                int count = 0;
                ConnectionConfig config = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        bundle = Log2.readBundle(parcel, header);
                    } else if (id == 2) {
                        // readTypedArray is given NamedVersion.CREATOR and its result is cast to
                        // NamedVersion[]; an absent id 2 leaves features null.
                        features = (NamedVersion[]) Log2.readTypedArray(parcel, header, NamedVersion.CREATOR);
                    } else if (id == 3) {
                        count = Log2.readInt(parcel, header);
                    } else if (id == 4) {
                        config = (ConnectionConfig) Log2.readParcelable(parcel, header, ConnectionConfig.CREATOR);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new ConnectionDetails(bundle, features, count, config);
            }
            // ConnectionConfig holds a nested ReportingConfig, two flags, an int, and two int
            // arrays at ids 4 and 6.
            case 12: {
                int end = Log2.readHeader(parcel);
                ReportingConfig reportingConfig = null;
                int[] firstList = null;
                int[] secondList = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        reportingConfig = (ReportingConfig) Log2.readParcelable(parcel, header, ReportingConfig.CREATOR);
                    } else if (id == 2) {
                        firstFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 3) {
                        secondFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 4) {
                        // Int arrays use the same size-then-reposition pattern as the typed lists,
                        // with createIntArray reading the elements.
                        int size = Log2.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        // A zero size means the array field carries no payload, and the local
                        // stays null.
                        if (size == 0) {
                            firstList = null;
                        } else {
                            firstList = parcel.createIntArray();
                            // Resets the position to the field's end; a start of 200 with size 20
                            // resumes at 220.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else if (id == 5) {
                        count = Log2.readInt(parcel, header);
                    } else if (id == 6) {
                        int size = Log2.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            secondList = null;
                        } else {
                            secondList = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6, so firstList precedes count because id 4 precedes
                // id 5.
                return new ConnectionConfig(reportingConfig, firstFlag, secondFlag, firstList, count, secondList);
            }
            // Reader for ServiceRequest and the counterpart of writeToParcel; unlike most
            // branches, several locals start from ServiceRequest defaults or a new Bundle instead
            // of null.
            case 13: {
                int end = Log2.readHeader(parcel);
                // When id 6 is absent, the request keeps ServiceRequest.DEFAULT_SCOPES.
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                // A new empty Bundle is the default for extras, so a request parsed without id 7
                // still gets a Bundle object.
                Bundle extras = new Bundle();
                NamedVersion[] features = ServiceRequest.DEFAULT_FEATURES;
                // apiFeatures starts as the same array reference as the default for features.
                // Reading id 10 later replaces features only, so with id 11 absent, apiFeatures is
                // still DEFAULT_FEATURES.
                NamedVersion[] apiFeatures = features;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String tag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean firstFlag = false;
                int connectionType = 0;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = Log2.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = Log2.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = Log2.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = Log2.readString(parcel, header);
                            break;
                        case 5:
                            binder = Log2.readBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) Log2.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = Log2.readBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) Log2.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        // There is no case 9, matching writeToParcel, which does not write that
                        // id; a 9 from another writer goes to skipField.
                        case 10:
                            features = (NamedVersion[]) Log2.readTypedArray(parcel, header, NamedVersion.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (NamedVersion[]) Log2.readTypedArray(parcel, header, NamedVersion.CREATOR);
                            break;
                        case 12:
                            firstFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 13:
                            connectionType = Log2.readInt(parcel, header);
                            break;
                        case 14:
                            secondFlag = Log2.readBoolean(parcel, header);
                            break;
                        case 15:
                            tag = Log2.readString(parcel, header);
                            break;
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow the id order used by writeToParcel, 1 to 8 then 10 to 15.
                return new ServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras,
                        account, features, apiFeatures, firstFlag, connectionType, secondFlag, tag);
            }
            // ResultDetails holds a version, an int code, a PendingIntent and a message at ids 1
            // to 4; the argument order matches the ids.
            case 14: {
                int end = Log2.readHeader(parcel);
                int version = 0;
                int code = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        version = Log2.readInt(parcel, header);
                    } else if (id == 2) {
                        code = Log2.readInt(parcel, header);
                    } else if (id == 3) {
                        pendingIntent = (PendingIntent) Log2.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id == 4) {
                        message = Log2.readString(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new ResultDetails(version, code, pendingIntent, message);
            }
            // NamedVersion is read with the name at id 1, the number at id 2 and a long version at
            // id 3.
            case 15: {
                int end = Log2.readHeader(parcel);
                String name = null;
                int number = 0;
                // The version starts at -1, so a missing id 3 is passed as -1 rather than 0.
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = Log2.readString(parcel, header);
                    } else if (id == 2) {
                        number = Log2.readInt(parcel, header);
                    } else if (id == 3) {
                        version = Log2.readLong(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // The constructor takes the version first and then the name and number, which is
                // id order 3, 1, 2 rather than ascending ids.
                return new NamedVersion(version, name, number);
            }
            // AdRepository fields at ids 1 to 5: a name, two flags, a binder at id 4 and a third
            // flag, passed in id order.
            case 16: {
                int end = Log2.readHeader(parcel);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = Log2.readString(parcel, header);
                    } else if (id == 2) {
                        firstFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 3) {
                        secondFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 4) {
                        binder = Log2.readBinder(parcel, header);
                    } else if (id == 5) {
                        thirdFlag = Log2.readBoolean(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new AdRepository(name, firstFlag, secondFlag, binder, thirdFlag);
            }
            // FlagRecord carries its flag at id 1, text at id 2 and two ints at ids 3 and 4.
            case 17: {
                int end = Log2.readHeader(parcel);
                boolean flag = false;
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        flag = Log2.readBoolean(parcel, header);
                    } else if (id == 2) {
                        text = Log2.readString(parcel, header);
                    } else if (id == 3) {
                        firstInt = Log2.readInt(parcel, header);
                    } else if (id == 4) {
                        secondInt = Log2.readInt(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments come in id order 3, 4, 2, 1, not in the order the fields are numbered.
                return new FlagRecord(firstInt, secondInt, text, flag);
            }
            // BinderQuery holds a name at id 1, a binder at id 2 and two flags, passed in id
            // order.
            case 18: {
                int end = Log2.readHeader(parcel);
                String name = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = Log2.readString(parcel, header);
                    } else if (id == 2) {
                        binder = Log2.readBinder(parcel, header);
                    } else if (id == 3) {
                        firstFlag = Log2.readBoolean(parcel, header);
                    } else if (id == 4) {
                        secondFlag = Log2.readBoolean(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new BinderQuery(name, binder, firstFlag, secondFlag);
            }
            // CameraPosition fields start at id 2, and an id 1, if present, is skipped. Zoom, tilt
            // and bearing default to 0.0F and the target to null.
            case 19: {
                int end = Log2.readHeader(parcel);
                LatLng target = null;
                float zoom = 0.0F;
                float tilt = 0.0F;
                float bearing = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 2) {
                        target = (LatLng) Log2.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (id == 3) {
                        zoom = Log2.readFloat(parcel, header);
                    } else if (id == 4) {
                        tilt = Log2.readFloat(parcel, header);
                    } else if (id == 5) {
                        bearing = Log2.readFloat(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            // LatLngBounds reads two nested LatLng values through LatLng.CREATOR at ids 2 and 3; a
            // missing corner stays null.
            case 20: {
                int end = Log2.readHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 2) {
                        southwest = (LatLng) Log2.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (id == 3) {
                        northeast = (LatLng) Log2.readParcelable(parcel, header, LatLng.CREATOR);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            // Latitude and longitude are read inline with readDouble rather than through a Log2
            // reader, and both default to 0.0.
            case 21: {
                int end = Log2.readHeader(parcel);
                double latitude = 0.0;
                double longitude = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 2) {
                        // checkFieldSize is given the header and the width 8 before the raw
                        // readDouble, which consumes 8 bytes.
                        Log2.checkFieldSize(parcel, header, 8);
                        latitude = parcel.readDouble();
                    } else if (id == 3) {
                        Log2.checkFieldSize(parcel, header, 8);
                        longitude = parcel.readDouble();
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            // MarkerData has ids 2 to 21 with no case for 16. Arguments follow id order, so
            // firstInt (17) precedes viewBinder (18).
            case 22: {
                int end = Log2.readHeader(parcel);
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                IBinder viewBinder = null;
                String text = null;
                float anchorX = 0.0F;
                float anchorY = 0.0F;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                float rotation = 0.0F;
                // Two floats have non-zero defaults for absent fields, windowAnchorX at 0.5F and
                // alpha at 1.0F; every other float starts at 0.0F, and visible starts false.
                float windowAnchorX = 0.5F;
                float windowAnchorY = 0.0F;
                float alpha = 1.0F;
                float zIndex = 0.0F;
                int firstInt = 0;
                int secondInt = 0;
                float extraFloat = 0.0F;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            position = (LatLng) Log2.readParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = Log2.readString(parcel, header);
                            break;
                        case 4:
                            snippet = Log2.readString(parcel, header);
                            break;
                        case 5:
                            iconBinder = Log2.readBinder(parcel, header);
                            break;
                        case 6:
                            anchorX = Log2.readFloat(parcel, header);
                            break;
                        case 7:
                            anchorY = Log2.readFloat(parcel, header);
                            break;
                        case 8:
                            draggable = Log2.readBoolean(parcel, header);
                            break;
                        case 9:
                            visible = Log2.readBoolean(parcel, header);
                            break;
                        case 10:
                            flat = Log2.readBoolean(parcel, header);
                            break;
                        case 11:
                            rotation = Log2.readFloat(parcel, header);
                            break;
                        case 12:
                            windowAnchorX = Log2.readFloat(parcel, header);
                            break;
                        case 13:
                            windowAnchorY = Log2.readFloat(parcel, header);
                            break;
                        case 14:
                            alpha = Log2.readFloat(parcel, header);
                            break;
                        case 15:
                            zIndex = Log2.readFloat(parcel, header);
                            break;
                        case 17:
                            firstInt = Log2.readInt(parcel, header);
                            break;
                        case 18:
                            viewBinder = Log2.readBinder(parcel, header);
                            break;
                        case 19:
                            secondInt = Log2.readInt(parcel, header);
                            break;
                        case 20:
                            text = Log2.readString(parcel, header);
                            break;
                        case 21:
                            extraFloat = Log2.readFloat(parcel, header);
                            break;
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Nineteen arguments in ascending id order, with id 16 absent.
                return new MarkerData(position, title, snippet, iconBinder, anchorX, anchorY, draggable, visible,
                        flat, rotation, windowAnchorX, windowAnchorY, alpha, zIndex, firstInt, viewBinder, secondInt,
                        text, extraFloat);
            }
            // GoogleMapOptions holds twelve byte options, a map type, a nested camera position and
            // bounds, two boxed floats, a boxed int and a string. Its ids run from 2 to 21,
            // without 13.
            case 23: {
                int end = Log2.readHeader(parcel);
                CameraPosition cameraPosition = null;
                // Boxed Float and Integer locals stay null when their id is absent, letting an
                // absent value be told apart from a written 0.
                Float minValue = null;
                Float maxValue = null;
                LatLngBounds bounds = null;
                Integer optionalInt = null;
                String text = null;
                // Byte options default to -1, so an option that was not written reaches the
                // constructor as -1, distinct from a written 0.
                byte firstOption = -1;
                byte secondOption = -1;
                int mapType = 0;
                byte thirdOption = -1;
                byte fourthOption = -1;
                byte fifthOption = -1;
                byte sixthOption = -1;
                byte seventhOption = -1;
                byte eighthOption = -1;
                byte ninthOption = -1;
                byte tenthOption = -1;
                byte eleventhOption = -1;
                byte twelfthOption = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstOption = Log2.readByte(parcel, header);
                            break;
                        case 3:
                            secondOption = Log2.readByte(parcel, header);
                            break;
                        case 4:
                            mapType = Log2.readInt(parcel, header);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) Log2.readParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            thirdOption = Log2.readByte(parcel, header);
                            break;
                        case 7:
                            fourthOption = Log2.readByte(parcel, header);
                            break;
                        case 8:
                            fifthOption = Log2.readByte(parcel, header);
                            break;
                        case 9:
                            sixthOption = Log2.readByte(parcel, header);
                            break;
                        case 10:
                            seventhOption = Log2.readByte(parcel, header);
                            break;
                        case 11:
                            eighthOption = Log2.readByte(parcel, header);
                            break;
                        case 12:
                            ninthOption = Log2.readByte(parcel, header);
                            break;
                        case 14:
                            tenthOption = Log2.readByte(parcel, header);
                            break;
                        case 15:
                            eleventhOption = Log2.readByte(parcel, header);
                            break;
                        case 16:
                            minValue = Log2.readFloatObject(parcel, header);
                            break;
                        case 17:
                            maxValue = Log2.readFloatObject(parcel, header);
                            break;
                        case 18:
                            bounds = (LatLngBounds) Log2.readParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            twelfthOption = Log2.readByte(parcel, header);
                            break;
                        case 20: {
                            // The optional int has no Log2 helper: a size of 0 marks it null;
                            // otherwise the size is checked against 4 and the int is read
                            // directly.
                            int size = Log2.readSize(parcel, header);
                            if (size == 0) {
                                optionalInt = null;
                            } else {
                                // Log2.checkSize receives the declared size and the 4 bytes an int
                                // needs before readInt consumes them.
                                Log2.checkSize(parcel, size, 4);
                                optionalInt = parcel.readInt();
                            }
                            break;
                        }
                        case 21:
                            text = Log2.readString(parcel, header);
                            break;
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 21 in order, so mapType, from id 4, sits between the
                // second and third byte options.
                return new GoogleMapOptions(firstOption, secondOption, mapType, cameraPosition, thirdOption,
                        fourthOption, fifthOption, sixthOption, seventhOption, eighthOption, ninthOption, tenthOption,
                        eleventhOption, minValue, maxValue, bounds, twelfthOption, optionalInt, text);
            }
            // PropertyRecord reads three strings, a nested PropertyValue, three longs, a flag and
            // three nested Event objects at ids 2 to 12.
            case 24: {
                int end = Log2.readHeader(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                long thirdTime = 0L;
                String firstText = null;
                String secondText = null;
                PropertyValue value = null;
                String thirdText = null;
                Event firstEvent = null;
                Event secondEvent = null;
                Event thirdEvent = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = Log2.readString(parcel, header);
                            break;
                        case 3:
                            secondText = Log2.readString(parcel, header);
                            break;
                        case 4:
                            // PropertyValue.CREATOR and Event.CREATOR parse nested blocks, so one
                            // record carries other parcelables inside its own block.
                            value = (PropertyValue) Log2.readParcelable(parcel, header, PropertyValue.CREATOR);
                            break;
                        case 5:
                            firstTime = Log2.readLong(parcel, header);
                            break;
                        case 6:
                            flag = Log2.readBoolean(parcel, header);
                            break;
                        case 7:
                            thirdText = Log2.readString(parcel, header);
                            break;
                        case 8:
                            firstEvent = (Event) Log2.readParcelable(parcel, header, Event.CREATOR);
                            break;
                        case 9:
                            secondTime = Log2.readLong(parcel, header);
                            break;
                        case 10:
                            secondEvent = (Event) Log2.readParcelable(parcel, header, Event.CREATOR);
                            break;
                        case 11:
                            thirdTime = Log2.readLong(parcel, header);
                            break;
                        case 12:
                            thirdEvent = (Event) Log2.readParcelable(parcel, header, Event.CREATOR);
                            break;
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 12 in order, with each time placed just before the
                // Event whose id follows it.
                return new PropertyRecord(firstText, secondText, value, firstTime, flag, thirdText, firstEvent,
                        secondTime, secondEvent, thirdTime, thirdEvent);
            }
            // BundleWrapper holds one Bundle at id 1; every other id is skipped.
            case 25: {
                int end = Log2.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The test is written as the inverse of the other branches, with the same
                    // effect: id 1 is read and everything else is skipped.
                    if ((char) header != 1) {
                        Log2.skipField(parcel, header);
                    } else {
                        bundle = Log2.readBundle(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new BundleWrapper(bundle);
            }
            // EventParams also holds one Bundle, but at id 2, so a Bundle at id 1 is skipped here;
            // cases 25 and 26 do not read each other's data.
            case 26: {
                int end = Log2.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        Log2.skipField(parcel, header);
                    } else {
                        bundle = Log2.readBundle(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new EventParams(bundle);
            }
            // Event holds a name at id 2, a nested EventParams at id 3, a source string at id 4
            // and a long time at id 5.
            case 27: {
                int end = Log2.readHeader(parcel);
                long time = 0L;
                String name = null;
                EventParams params = null;
                String source = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 2) {
                        name = Log2.readString(parcel, header);
                    } else if (id == 3) {
                        // The nested params are parsed by EventParams.CREATOR and stay null when
                        // id 3 is absent.
                        params = (EventParams) Log2.readParcelable(parcel, header, EventParams.CREATOR);
                    } else if (id == 4) {
                        source = Log2.readString(parcel, header);
                    } else if (id == 5) {
                        time = Log2.readLong(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                return new Event(name, params, source, time);
            }
            // TimedEntry holds a name at id 1, a long time at id 2 and a count at id 3.
            case 28: {
                int end = Log2.readHeader(parcel);
                String name = null;
                long time = 0L;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = Log2.readString(parcel, header);
                    } else if (id == 2) {
                        time = Log2.readLong(parcel, header);
                    } else if (id == 3) {
                        count = Log2.readInt(parcel, header);
                    } else {
                        Log2.skipField(parcel, header);
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // The constructor takes time before name, so the argument order is ids 2, 1, 3.
                return new TimedEntry(time, name, count);
            }
            // Handles every type value not listed above, whether negative or above 28, and builds
            // a PropertyValue from up to eight fields.
            default: {
                int end = Log2.readHeader(parcel);
                long time = 0L;
                String name = null;
                // Long, Float and Double are boxed so that each stays null when its field is
                // absent or has a zero size.
                Long longValue = null;
                Float floatValue = null;
                String stringValue = null;
                String origin = null;
                Double doubleValue = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = Log2.readInt(parcel, header);
                            break;
                        case 2:
                            name = Log2.readString(parcel, header);
                            break;
                        case 3:
                            time = Log2.readLong(parcel, header);
                            break;
                        case 4: {
                            // A size of 0 makes longValue null; otherwise the size is checked
                            // against 8 and the long is read directly, the same pattern as the
                            // optional int in case 23.
                            int size = Log2.readSize(parcel, header);
                            if (size == 0) {
                                longValue = null;
                            } else {
                                Log2.checkSize(parcel, size, 8);
                                longValue = parcel.readLong();
                            }
                            break;
                        }
                        case 5:
                            floatValue = Log2.readFloatObject(parcel, header);
                            break;
                        case 6:
                            stringValue = Log2.readString(parcel, header);
                            break;
                        case 7:
                            origin = Log2.readString(parcel, header);
                            break;
                        // Same pattern as id 4, for a double: 8 bytes read after a size check, or
                        // null on size 0.
                        case 8: {
                            int size = Log2.readSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                            } else {
                                Log2.checkSize(parcel, size, 8);
                                doubleValue = parcel.readDouble();
                            }
                            break;
                        }
                        default:
                            Log2.skipField(parcel, header);
                            break;
                    }
                }
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 8 in order.
                return new PropertyValue(version, name, time, longValue, floatValue, stringValue, origin, doubleValue);
            }
        }
    }

    /**
     * Allocates an array of the selected class with size elements, all null. The size is passed to
     * the array constructor unchecked, so a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same class as the matching case in createFromParcel; for
        // example, type 7 yields CallRecord objects and CallRecord arrays.
        switch (this.type) {
            case 0:
                return new FlagOptions[size];
            case 1:
                return new StringPair[size];
            case 2:
                return new NamedValue[size];
            case 3:
                return new GoogleSignInAccount[size];
            case 4:
                return new Scope[size];
            case 5:
                return new Status[size];
            case 6:
                return new CallRecordBatch[size];
            case 7:
                return new CallRecord[size];
            case 8:
                return new AccountRequest[size];
            case 9:
                return new AccountResponse[size];
            case 10:
                return new ReportingConfig[size];
            case 11:
                return new ConnectionDetails[size];
            case 12:
                return new ConnectionConfig[size];
            case 13:
                return new ServiceRequest[size];
            case 14:
                return new ResultDetails[size];
            case 15:
                return new NamedVersion[size];
            case 16:
                return new AdRepository[size];
            case 17:
                return new FlagRecord[size];
            case 18:
                return new BinderQuery[size];
            case 19:
                return new CameraPosition[size];
            case 20:
                return new LatLngBounds[size];
            case 21:
                return new LatLng[size];
            case 22:
                return new MarkerData[size];
            case 23:
                return new GoogleMapOptions[size];
            case 24:
                return new PropertyRecord[size];
            case 25:
                return new BundleWrapper[size];
            case 26:
                return new EventParams[size];
            case 27:
                return new Event[size];
            case 28:
                return new TimedEntry[size];
            // Matches the default of createFromParcel: any type value without a case gets a
            // PropertyValue array.
            default:
                return new PropertyValue[size];
        }
    }
}
