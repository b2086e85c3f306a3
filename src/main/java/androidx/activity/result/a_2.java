/*
 * Rebuilds objects from Android Parcels for one of many parcelable classes, with the class fixed
 * for each instance by the int kind given to the constructor. createFromParcel switches on that
 * kind. Kinds 0 and 2 through 12 hand the parcel to the target class's own Parcel constructor, and
 * kind 1 reads an IntentSender, an Intent and two ints in sequence. Every other kind walks a block
 * of tagged fields through the Log2 helpers, filling locals that start at defaults. newArray
 * switches on the same kind to allocate an array of the matching class, so a kind added to one
 * switch needs the same class in the other.
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.p0_2;
import androidx.recyclerview.widget.m1_2;
import androidx.recyclerview.widget.n1_2;
import androidx.recyclerview.widget.z_2;
import androidx.versionedparcelable.ParcelImpl;

import binders.BinderFlagParcel;
import binders.BinderPairParcel;

import client.AdRequestQueue;
import client.ErrorParcel;
import client.EventParcel;
import client.FlagParcel;
import client.IntPairParcel;
import client.OptionFlagsParcel;
import client.RequestParcel;
import client.SizeParcel;
import client.TextIntPairParcel;
import client.TextParcel;
import client.TimedEntryParcel;
import client.ValueParcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.es;

import common.Log2;

import java.util.ArrayList;

import model.NamedValueParcel;

import overlay.IntentInfoParcel;

import parcel.creators.DisplayOptionsParcel;

import records.ParcelRecord;

import state.ParcelState;

/**
 * Parcelable.Creator is implemented without a type argument, so both methods return Object and
 * Object[] and nothing at compile time ties a kind to a class. The mapping lives only in the two
 * switches below, and each must list the same class for the same number.
 */
public final class a_2 implements Parcelable.Creator {

    // Selects which parcelable type this creator builds.
    public final int a;

    /**
     * The kind is stored without a range check. A value outside 0 to 28, negative ones included,
     * is not rejected; it reaches the default branch of both switches, which builds
     * NamedValueParcel objects and arrays.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    /**
     * Reads one object starting at the parcel's current data position. For the tagged kinds the
     * loop runs while the data position is below the end offset returned by Log2.validateHeader,
     * and Log2.ensureAtEnd is then given that same offset. The kind was fixed at construction, so
     * one instance never switches layouts between calls.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The kind picks the decoding scheme. Kinds 0 and 2 to 12 delegate, kind 1 reads untagged
        // values in a fixed order, and kinds 13 to 28 and the default read tagged fields whose ids
        // are listed in each case.
        switch (this.a) {
            case 0: {
                // Kinds 0 and 2 through 12 keep no reading logic here. The target's Parcel
                // constructor consumes the bytes in its own order, so any change to those layouts
                // belongs in that class, not in this switch.
                return new ActivityResult(parcel);
            }
            case 1: {
                // The parcel has no tags in this layout. The order sender, intent, first int,
                // second int must match the order in which they were written, because a plain
                // Parcel read has no field ids to realign on if one value is missing or extra.
                runtime.Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The class loaders of IntentSender and Intent are passed so that readParcelable
                // can resolve the class named in the stream.
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The sender is checked to be non-null before the cast. The intent read next is
                // cast without any check and may come back null.
                runtime.Intrinsics.checkNotNull(sender);
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int firstValue = parcel.readInt();
                int secondValue = parcel.readInt();
                // The two ints are passed as the third and fourth constructor arguments in the
                // order they were read.
                return new IntentSenderRequest((IntentSender) sender, intent, firstValue, secondValue);
            }
            case 2: {
                return new r0_2(parcel);
            }
            case 3: {
                return new ParcelState(parcel);
            }
            case 4: {
                return new androidx.fragment.app.b_2(parcel);
            }
            case 5: {
                return new i0_2(parcel);
            }
            case 6: {
                return new m0_2(parcel);
            }
            case 7: {
                return new p0_2(parcel);
            }
            case 8: {
                return new z_2(parcel);
            }
            case 9: {
                return new m1_2(parcel);
            }
            case 10: {
                return new n1_2(parcel);
            }
            case 11: {
                return new ParcelImpl(parcel);
            }
            case 12: {
                return new ParcelRecord(parcel);
            }
            case 13: {
                // Tagged layout: validateHeader yields the offset where this object's block ends.
                // Each pass of the loop reads one int header and dispatches on the field id it
                // carries.
                int end = Log2.validateHeader(parcel);
                // These defaults stand for fields missing from the block. A block holding only
                // field 2 gives a BinderFlagParcel with flag false and the binder that was read.
                boolean flag = false;
                IBinder binder = null;
                // The loop bound is the end offset, not a field count, so fields may come in any
                // order and any number. If an id appears twice, the later read overwrites the
                // earlier value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the int header to char keeps its low 16 bits as the field id. The
                    // full header, not the id, is handed to the Log2 readers. For example, a
                    // header whose low 16 bits are 1 selects the boolean whatever its upper bits
                    // hold.
                    char id = (char) header;
                    if (id == 1) {
                        flag = Log2.readBoolean(parcel, header);
                        // The continue ends this pass so that a field already read is not also
                        // handed to skipField below.
                        continue;
                    }

                    if (id == 2) {
                        binder = Log2.readBinder(parcel, header);
                        continue;
                    }

                    // Any id other than 1 or 2 is passed to skipField rather than raising an error
                    // here, so the loop moves on to the next header.
                    Log2.skipField(parcel, header);
                }

                // This runs once the loop exits, with the same end offset the loop used as its
                // bound.
                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 and 2 in order.
                return new BinderFlagParcel(flag, binder);
            }
            case 14: {
                // Same tagged walk as kind 13, with one extra binder id.
                int end = Log2.validateHeader(parcel);
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        flag = Log2.readBoolean(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        firstBinder = Log2.readBinder(parcel, header);
                        continue;
                    }

                    // Field 3 fills the second binder. With only fields 1 and 2 present, the
                    // second binder stays null.
                    if (id == 3) {
                        secondBinder = Log2.readBinder(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1, 2 and 3 in order.
                return new BinderPairParcel(flag, firstBinder, secondBinder);
            }
            case 15: {
                int end = Log2.validateHeader(parcel);
                // Both strings default to null, so an empty block yields AdRequestQueue(null,
                // null).
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        first = Log2.readString(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        second = Log2.readString(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // The string from field 1 comes first and the string from field 2 second.
                return new AdRequestQueue(first, second);
            }
            case 16: {
                int end = Log2.validateHeader(parcel);
                // Only field id 2 is recognised. A field with id 1 goes to skipField, and if no id
                // 2 is present the value stays 0.
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) == 2) {
                        value = Log2.readInt(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                return new ValueParcel(value);
            }
            case 17: {
                int end = Log2.validateHeader(parcel);
                int first = 0;
                int second = 0;
                String text = null;
                // The three fields are two ints and a string. None of them is required, so an
                // empty block gives zeros and a null string.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        first = Log2.readInt(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        second = Log2.readInt(parcel, header);
                        continue;
                    }

                    if (id == 3) {
                        text = Log2.readString(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // The constructor order differs from the field ids: the string from field 3 comes
                // first, then fields 1 and 2. A block with field 1 = 4, field 2 = 9 and field 3 =
                // "a" builds TextIntPairParcel("a", 4, 9).
                return new TextIntPairParcel(text, first, second);
            }
            case 18: {
                int end = Log2.validateHeader(parcel);
                int code = 0;
                String firstText = null;
                String secondText = null;
                // Fields 4 and 5 default to null, so a block with only the int and strings gives
                // an ErrorParcel with no nested cause and no binder.
                ErrorParcel cause = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        code = Log2.readInt(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        firstText = Log2.readString(parcel, header);
                        continue;
                    }

                    if (id == 3) {
                        secondText = Log2.readString(parcel, header);
                        continue;
                    }

                    if (id == 4) {
                        // Field 4 nests another ErrorParcel, decoded through ErrorParcel.CREATOR
                        // from within this block. The result is cast, so the creator must produce
                        // an ErrorParcel.
                        cause = (ErrorParcel) Log2.readParcelable(parcel, header, ErrorParcel.CREATOR);
                        continue;
                    }

                    if (id == 5) {
                        binder = Log2.readBinder(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 5 in order.
                return new ErrorParcel(code, firstText, secondText, cause, binder);
            }
            case 19: {
                int end = Log2.validateHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        first = Log2.readInt(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        second = Log2.readInt(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // Field 1 is the first argument and field 2 the second, each 0 when absent.
                return new IntPairParcel(first, second);
            }
            case 20: {
                int end = Log2.validateHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The only id recognised is 15. Ids 1 to 14, and any id but 15, go to
                    // skipField, so the text stays null unless field 15 is present.
                    if (((char) header) == 15) {
                        text = Log2.readString(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                return new TextParcel(text);
            }
            case 21: {
                int end = Log2.validateHeader(parcel);
                // All three flags default to false, so a field that is absent reads as false.
                boolean first = false;
                boolean second = false;
                boolean third = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    // Ids start at 2 here. A field with id 1, if present, is skipped.
                    if (id == 2) {
                        first = Log2.readBoolean(parcel, header);
                        continue;
                    }

                    if (id == 3) {
                        second = Log2.readBoolean(parcel, header);
                        continue;
                    }

                    if (id == 4) {
                        third = Log2.readBoolean(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // Field 2 becomes the first argument, field 3 the second and field 4 the third.
                return new OptionFlagsParcel(first, second, third);
            }
            case 22: {
                // Twenty-four fields with ids 1 to 24, each held in a local whose name carries its
                // id. The switch maps each id to the reader for its type: five ints, one long,
                // three bundles, three string lists, three booleans, six strings and three nested
                // parcelables.
                int end = Log2.validateHeader(parcel);
                int intField1 = 0;
                long longField2 = 0L;
                Bundle bundleField3 = null;
                int intField4 = 0;
                ArrayList listField5 = null;
                boolean boolField6 = false;
                int intField7 = 0;
                boolean boolField8 = false;
                String stringField9 = null;
                TextParcel textField10 = null;
                Location location11 = null;
                String stringField12 = null;
                Bundle bundleField13 = null;
                Bundle bundleField14 = null;
                ArrayList listField15 = null;
                String stringField16 = null;
                String stringField17 = null;
                boolean boolField18 = false;
                AdRequestQueue queueField19 = null;
                int intField20 = 0;
                String stringField21 = null;
                ArrayList listField22 = null;
                int intField23 = 0;
                String stringField24 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the char id means each break leaves only the switch, so the
                    // while loop goes on to the next header.
                    switch ((char) header) {
                        case 1: {
                            intField1 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            // Field 2 is the one long in this layout and is read with readLong,
                            // not readInt.
                            longField2 = Log2.readLong(parcel, header);
                            break;
                        }
                        case 3: {
                            bundleField3 = Log2.readBundle(parcel, header);
                            break;
                        }
                        case 4: {
                            intField4 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 5: {
                            // Fields 5, 15 and 22 are read as string lists and stay null, not
                            // empty, when absent.
                            listField5 = Log2.readStringList(parcel, header);
                            break;
                        }
                        case 6: {
                            boolField6 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 7: {
                            intField7 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 8: {
                            boolField8 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 9: {
                            stringField9 = Log2.readString(parcel, header);
                            break;
                        }
                        case 10: {
                            // Field 10 is decoded by TextParcel.CREATOR, field 11 by the platform
                            // Location.CREATOR and field 19 by AdRequestQueue.CREATOR, so this
                            // block holds three nested blocks read in place.
                            textField10 = (TextParcel) Log2.readParcelable(parcel, header, TextParcel.CREATOR);
                            break;
                        }
                        case 11: {
                            location11 = (Location) Log2.readParcelable(parcel, header, Location.CREATOR);
                            break;
                        }
                        case 12: {
                            stringField12 = Log2.readString(parcel, header);
                            break;
                        }
                        case 13: {
                            bundleField13 = Log2.readBundle(parcel, header);
                            break;
                        }
                        case 14: {
                            bundleField14 = Log2.readBundle(parcel, header);
                            break;
                        }
                        case 15: {
                            listField15 = Log2.readStringList(parcel, header);
                            break;
                        }
                        case 16: {
                            stringField16 = Log2.readString(parcel, header);
                            break;
                        }
                        case 17: {
                            stringField17 = Log2.readString(parcel, header);
                            break;
                        }
                        case 18: {
                            boolField18 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 19: {
                            queueField19 = (AdRequestQueue) Log2.readParcelable(parcel, header, AdRequestQueue.CREATOR);
                            break;
                        }
                        case 20: {
                            intField20 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 21: {
                            stringField21 = Log2.readString(parcel, header);
                            break;
                        }
                        case 22: {
                            listField22 = Log2.readStringList(parcel, header);
                            break;
                        }
                        case 23: {
                            intField23 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 24: {
                            stringField24 = Log2.readString(parcel, header);
                            break;
                        }
                        // Any id outside 1 to 24 lands here and is skipped.
                        default: {
                            Log2.skipField(parcel, header);
                        }
                    }
                }

                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 24 in order, so a new field needs a local, a
                // switch case and a slot in this call together.
                return new RequestParcel(intField1, longField2, bundleField3, intField4, listField5, boolField6, intField7,
                        boolField8, stringField9, textField10, location11, stringField12, bundleField13, bundleField14,
                        listField15, stringField16, stringField17, boolField18, queueField19, intField20, stringField21,
                        listField22, intField23, stringField24);
            }
            case 23: {
                // Ids run from 2 to 16. Field 1 has no case and is skipped.
                int end = Log2.validateHeader(parcel);
                String stringField2 = null;
                int intField3 = 0;
                int intField4 = 0;
                boolean boolField5 = false;
                int intField6 = 0;
                int intField7 = 0;
                // The children array defaults to null, not to an empty array, when field 8 is
                // absent.
                SizeParcel[] children = null;
                boolean boolField9 = false;
                boolean boolField10 = false;
                boolean boolField11 = false;
                boolean boolField12 = false;
                boolean boolField13 = false;
                boolean boolField14 = false;
                boolean boolField15 = false;
                boolean boolField16 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            stringField2 = Log2.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            intField3 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            intField4 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 5: {
                            boolField5 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 6: {
                            intField6 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 7: {
                            intField7 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 8: {
                            // Field 8 is a typed array of SizeParcel read with SizeParcel.CREATOR,
                            // so this kind can hold arrays of the same class it builds.
                            children = (SizeParcel[]) Log2.readTypedArray(parcel, header, SizeParcel.CREATOR);
                            break;
                        }
                        case 9: {
                            boolField9 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 10: {
                            boolField10 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 11: {
                            boolField11 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 12: {
                            boolField12 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 13: {
                            boolField13 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 14: {
                            boolField14 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 15: {
                            boolField15 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 16: {
                            boolField16 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        default: {
                            // Any id outside 2 to 16 is skipped.
                            Log2.skipField(parcel, header);
                        }
                    }
                }

                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 2 to 16 in ascending order, with the children array
                // in eighth place.
                return new SizeParcel(stringField2, intField3, intField4, boolField5, intField6, intField7, children,
                        boolField9, boolField10, boolField11, boolField12, boolField13, boolField14, boolField15,
                        boolField16);
            }
            case 24: {
                int end = Log2.validateHeader(parcel);
                int first = 0;
                int second = 0;
                String text = null;
                // The long from field 4 defaults to 0L, the string to null and the ints to 0.
                long time = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        first = Log2.readInt(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        second = Log2.readInt(parcel, header);
                        continue;
                    }

                    if (id == 3) {
                        text = Log2.readString(parcel, header);
                        continue;
                    }

                    if (id == 4) {
                        time = Log2.readLong(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // The constructor takes the long from field 4 first, then the string from field 3,
                // then fields 1 and 2. A block with field 1 = 7, field 2 = 8, field 3 = "b" and
                // field 4 = 100 gives TimedEntryParcel(100, "b", 7, 8).
                return new TimedEntryParcel(time, text, first, second);
            }
            case 25: {
                // Eight fields with ids 1 to 8: a string, a long, a nested ErrorParcel, a bundle
                // and four more strings.
                int end = Log2.validateHeader(parcel);
                String name = null;
                long time = 0L;
                ErrorParcel error = null;
                Bundle extras = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            name = Log2.readString(parcel, header);
                            break;
                        }
                        case 2: {
                            time = Log2.readLong(parcel, header);
                            break;
                        }
                        case 3: {
                            // Field 3 is decoded through ErrorParcel.CREATOR and stays null when
                            // absent.
                            error = (ErrorParcel) Log2.readParcelable(parcel, header, ErrorParcel.CREATOR);
                            break;
                        }
                        case 4: {
                            // Field 4 is read as a Bundle and stays null when absent.
                            extras = Log2.readBundle(parcel, header);
                            break;
                        }
                        case 5: {
                            stringField5 = Log2.readString(parcel, header);
                            break;
                        }
                        case 6: {
                            stringField6 = Log2.readString(parcel, header);
                            break;
                        }
                        case 7: {
                            stringField7 = Log2.readString(parcel, header);
                            break;
                        }
                        case 8: {
                            stringField8 = Log2.readString(parcel, header);
                            break;
                        }
                        default: {
                            Log2.skipField(parcel, header);
                        }
                    }
                }

                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 8 in order.
                return new EventParcel(name, time, error, extras, stringField5, stringField6, stringField7, stringField8);
            }
            case 26: {
                int end = Log2.validateHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The layout is the same as kind 16, a single int at id 2 with everything else
                    // skipped, but the result is a FlagParcel. The two kinds read alike yet build
                    // different classes.
                    if (((char) header) == 2) {
                        value = Log2.readInt(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                return new FlagParcel(value);
            }
            case 27: {
                int end = Log2.validateHeader(parcel);
                // Ids run from 2 to 11: seven strings, an Intent, a binder and a boolean. Field 1
                // has no case and is skipped.
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            stringField2 = Log2.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            stringField3 = Log2.readString(parcel, header);
                            break;
                        }
                        case 4: {
                            stringField4 = Log2.readString(parcel, header);
                            break;
                        }
                        case 5: {
                            stringField5 = Log2.readString(parcel, header);
                            break;
                        }
                        case 6: {
                            stringField6 = Log2.readString(parcel, header);
                            break;
                        }
                        case 7: {
                            stringField7 = Log2.readString(parcel, header);
                            break;
                        }
                        case 8: {
                            stringField8 = Log2.readString(parcel, header);
                            break;
                        }
                        case 9: {
                            // Field 9 is decoded with the platform Intent.CREATOR and stays null
                            // when absent.
                            intent = (Intent) Log2.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        }
                        case 10: {
                            binder = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 11: {
                            flag = Log2.readBoolean(parcel, header);
                            break;
                        }
                        default: {
                            Log2.skipField(parcel, header);
                        }
                    }
                }

                Log2.ensureAtEnd(parcel, end);
                // Arguments follow field ids 2 to 11 in order.
                return new IntentInfoParcel(stringField2, stringField3, stringField4, stringField5, stringField6,
                        stringField7, stringField8, intent, binder, flag);
            }
            case 28: {
                // Recognised ids are 2 to 14, 16 to 19 and 24 to 28. Ids 1, 15 and 20 to 23 have
                // no case and go to skipField.
                int end = Log2.validateHeader(parcel);
                IntentInfoParcel intentInfo = null;
                IBinder binder3 = null;
                IBinder binder4 = null;
                IBinder binder5 = null;
                IBinder binder6 = null;
                String stringField7 = null;
                boolean boolField8 = false;
                String stringField9 = null;
                IBinder binder10 = null;
                int intField11 = 0;
                int intField12 = 0;
                String stringField13 = null;
                es esField14 = null;
                String stringField16 = null;
                DisplayOptionsParcel options17 = null;
                IBinder binder18 = null;
                String stringField19 = null;
                String stringField24 = null;
                String stringField25 = null;
                IBinder binder26 = null;
                IBinder binder27 = null;
                IBinder binder28 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            // Field 2 nests an IntentInfoParcel decoded through its own CREATOR,
                            // the same layout that kind 27 reads.
                            intentInfo = (IntentInfoParcel) Log2.readParcelable(parcel, header, IntentInfoParcel.CREATOR);
                            break;
                        }
                        case 3: {
                            binder3 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 4: {
                            binder4 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 5: {
                            binder5 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 6: {
                            binder6 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 7: {
                            stringField7 = Log2.readString(parcel, header);
                            break;
                        }
                        case 8: {
                            boolField8 = Log2.readBoolean(parcel, header);
                            break;
                        }
                        case 9: {
                            stringField9 = Log2.readString(parcel, header);
                            break;
                        }
                        case 10: {
                            binder10 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 11: {
                            intField11 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 12: {
                            intField12 = Log2.readInt(parcel, header);
                            break;
                        }
                        case 13: {
                            stringField13 = Log2.readString(parcel, header);
                            break;
                        }
                        case 14: {
                            esField14 = (es) Log2.readParcelable(parcel, header, es.CREATOR);
                            break;
                        }
                        case 16: {
                            stringField16 = Log2.readString(parcel, header);
                            break;
                        }
                        case 17: {
                            // Field 17 is decoded through DisplayOptionsParcel.CREATOR and stays
                            // null when absent.
                            options17 = (DisplayOptionsParcel) Log2.readParcelable(parcel, header,
                                    DisplayOptionsParcel.CREATOR);
                            break;
                        }
                        case 18: {
                            binder18 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 19: {
                            stringField19 = Log2.readString(parcel, header);
                            break;
                        }
                        case 24: {
                            stringField24 = Log2.readString(parcel, header);
                            break;
                        }
                        case 25: {
                            stringField25 = Log2.readString(parcel, header);
                            break;
                        }
                        case 26: {
                            binder26 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 27: {
                            binder27 = Log2.readBinder(parcel, header);
                            break;
                        }
                        case 28: {
                            binder28 = Log2.readBinder(parcel, header);
                            break;
                        }
                        default: {
                            Log2.skipField(parcel, header);
                        }
                    }
                }

                Log2.ensureAtEnd(parcel, end);
                // Locals are passed in ascending id order, and the gaps in the ids leave no
                // argument for 1, 15 or 20 to 23.
                return new AdOverlayInfoParcel(intentInfo, binder3, binder4, binder5, binder6, stringField7, boolField8,
                        stringField9, binder10, intField11, intField12, stringField13, esField14, stringField16,
                        options17, binder18, stringField19, stringField24, stringField25, binder26, binder27, binder28);
            }
            default: {
                // Any kind not matched above, whether negative or above 28, decodes a string at id
                // 1 and an int at id 2 into a NamedValueParcel.
                int end = Log2.validateHeader(parcel);
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = Log2.readString(parcel, header);
                        continue;
                    }

                    if (id == 2) {
                        value = Log2.readInt(parcel, header);
                        continue;
                    }

                    Log2.skipField(parcel, header);
                }

                Log2.ensureAtEnd(parcel, end);
                // A block with neither field gives NamedValueParcel(null, 0).
                return new NamedValueParcel(name, value);
            }
        }
    }

    /**
     * Allocates an array of length size of the class that createFromParcel builds for the same
     * kind, with every slot null. A negative size makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // The case numbers and classes here must mirror createFromParcel one for one, or arrays of
        // one class would be handed back for objects of another.
        switch (this.a) {
            case 0: {
                return new ActivityResult[size];
            }
            case 1: {
                return new IntentSenderRequest[size];
            }
            case 2: {
                return new r0_2[size];
            }
            case 3: {
                return new ParcelState[size];
            }
            case 4: {
                return new androidx.fragment.app.b_2[size];
            }
            case 5: {
                return new i0_2[size];
            }
            case 6: {
                return new m0_2[size];
            }
            case 7: {
                return new p0_2[size];
            }
            case 8: {
                return new z_2[size];
            }
            case 9: {
                return new m1_2[size];
            }
            case 10: {
                return new n1_2[size];
            }
            case 11: {
                return new ParcelImpl[size];
            }
            case 12: {
                return new ParcelRecord[size];
            }
            case 13: {
                return new BinderFlagParcel[size];
            }
            case 14: {
                return new BinderPairParcel[size];
            }
            case 15: {
                return new AdRequestQueue[size];
            }
            case 16: {
                return new ValueParcel[size];
            }
            case 17: {
                return new TextIntPairParcel[size];
            }
            case 18: {
                return new ErrorParcel[size];
            }
            case 19: {
                return new IntPairParcel[size];
            }
            case 20: {
                return new TextParcel[size];
            }
            case 21: {
                return new OptionFlagsParcel[size];
            }
            case 22: {
                return new RequestParcel[size];
            }
            case 23: {
                return new SizeParcel[size];
            }
            case 24: {
                return new TimedEntryParcel[size];
            }
            case 25: {
                return new EventParcel[size];
            }
            case 26: {
                return new FlagParcel[size];
            }
            case 27: {
                return new IntentInfoParcel[size];
            }
            case 28: {
                return new AdOverlayInfoParcel[size];
            }
            default: {
                // The default matches the default of createFromParcel, so an unknown kind gives
                // NamedValueParcel in both methods.
                return new NamedValueParcel[size];
            }
        }
    }
}
