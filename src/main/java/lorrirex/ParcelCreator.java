package lorrirex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.ru.selratra.domain.models.settings.SettingsItem;
import app.selratra.ru.selratra.domain.models.settings.SettingsNotificationCategory;

import pass.callbacks.PassValueArgs;
import pass.callbacks.PassValueFragment;
import categories.MainCategoryPresentationModel;
import layout.LayoutParamsHolder;
import layout.OffsetHolder;
import pass.screen.Arg;
import pass.screen.ArgPage;
import pass.screen.FilterType;
import pass.screen.ModeArg;
import app.settings.notifications.SettingsItemScreen;
import parcelreading.ParcelReader;
import parcelutil.ParcelWriter;
import pass.PassScreenArgs;
import pass.PassScreenKey;
import requests.RequestPresentationModel;
import settings.requestable.CountHolder;
import settings.requestable.CountWrapper;
import requestedit.RequestArgs;
import requestedit.RequestScreen;
import settings.SettingsItemArgs;
import settings.SettingsItemFragmentFactory;
import app.requests.ui.ChoosingAccountArg;
import app.requests.ui.RequestsScreenRoute;
import weights.WeightedHolder;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public static void writeEntry(CacheEntry entry, Parcel out, int flags) {
        String key = entry.key;
        int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, key);
        ParcelWriter.writeParcelable(out, 3, entry.state, flags);
        ParcelWriter.writeString(out, 4, entry.label);
        long timestamp = entry.timestamp;
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(out, headerPosition);
    }

    public static void writeRecord(MeasurementRecord record, Parcel dest) {
        Long count;
        String unit;
        int type = record.type;
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(type);
        ParcelWriter.writeString(dest, 2, record.name);
        long time = record.time;
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(time);
        count = record.count;
        if (count != null) {
            ParcelWriter.writeHeader(dest, 4, 8);
            dest.writeLong(count.longValue());
        }
        ParcelWriter.writeString(dest, 6, record.label);
        unit = record.unit;
        ParcelWriter.writeString(dest, 7, unit);
        Double v = record.value;
        if (v != null) {
            ParcelWriter.writeHeader(dest, 8, 8);
            dest.writeDouble(v.doubleValue());
        }
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int position = parcel.readInt();
                    if (((char) position) != 1) {
                        ParcelReader.skipUnknownField(parcel, position);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, position);
                    }
                }
                ParcelReader.validateEnd(parcel, end);
                return new ArgumentsHolder(bundle);
            case 1:
                int end2 = ParcelReader.readHeader(parcel);
                Bundle bundle2 = null;
                while (parcel.dataPosition() < end2) {
                    int position2 = parcel.readInt();
                    if (((char) position2) != 2) {
                        ParcelReader.skipUnknownField(parcel, position2);
                    } else {
                        bundle2 = ParcelReader.readBundle(parcel, position2);
                    }
                }
                ParcelReader.validateEnd(parcel, end2);
                return new StateHolder(bundle2);
            case 2:
                int end3 = ParcelReader.readHeader(parcel);
                String label2 = null;
                String label = null;
                StateHolder state = null;
                long timestamp = 0L;
                while (parcel.dataPosition() < end3) {
                    int position3 = parcel.readInt();
                    char fourCC = (char) position3;
                    if ((fourCC == 2) != false) {
                        label = ParcelReader.readString(parcel, position3);
                    } else if ((fourCC == 3) != false) {
                        state = (StateHolder) ParcelReader.readParcelable(parcel, position3, StateHolder.CREATOR);
                    } else if ((fourCC == 4) != false) {
                        label2 = ParcelReader.readString(parcel, position3);
                    } else if ((fourCC == 5) != false) {
                        timestamp = ParcelReader.readLong(parcel, position3);
                    } else {
                        ParcelReader.skipUnknownField(parcel, position3);
                    }
                }
                ParcelReader.validateEnd(parcel, end3);
                return new CacheEntry(label, state, label2, timestamp);
            case 3:
                int end4 = ParcelReader.readHeader(parcel);
                long time = 0L;
                String name = null;
                int hash = 0;
                while (parcel.dataPosition() < end4) {
                    int position4 = parcel.readInt();
                    char fourCC2 = (char) position4;
                    if ((fourCC2 == 1) != false) {
                        name = ParcelReader.readString(parcel, position4);
                    } else if ((fourCC2 == 2) != false) {
                        time = ParcelReader.readLong(parcel, position4);
                    } else if ((fourCC2 == 3) != false) {
                        hash = ParcelReader.readInt(parcel, position4);
                    } else {
                        ParcelReader.skipUnknownField(parcel, position4);
                    }
                }
                ParcelReader.validateEnd(parcel, end4);
                return new TimedKey(hash, time, name);
            case 4:
                int end5 = ParcelReader.readHeader(parcel);
                long id = 0;
                byte[] bytes = null;
                String name2 = null;
                Bundle extras = null;
                int flags = 0;
                long time2 = 0;
                String label3 = null;
                while (parcel.dataPosition() < end5) {
                    int position5 = parcel.readInt();
                    switch ((char) position5) {
                        case '\u0001':
                            id = ParcelReader.readLong(parcel, position5);
                            break;
                        case 2:
                            int readSize = ParcelReader.readSize(parcel, position5);
                            int dataPosition = parcel.dataPosition();
                            bytes = readSize == 0 ? null : parcel.createByteArray();
                            parcel.setDataPosition(dataPosition + readSize);
                            break;
                        case 3:
                            name2 = ParcelReader.readString(parcel, position5);
                            break;
                        case 4:
                            extras = ParcelReader.readBundle(parcel, position5);
                            break;
                        case '\u0005':
                            flags = ParcelReader.readInt(parcel, position5);
                            break;
                        case 6:
                            time2 = ParcelReader.readLong(parcel, position5);
                            break;
                        case '\u0007':
                            label3 = ParcelReader.readString(parcel, position5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, position5);
                            break;
                    }
                }
                ParcelReader.validateEnd(parcel, end5);
                return new BlobRecord(id, bytes, name2, extras, flags, time2, label3);
            case 5:
                int end6 = ParcelReader.readHeader(parcel);
                ArrayList<Integer> list = null;
                while (parcel.dataPosition() < end6) {
                    int position6 = parcel.readInt();
                    if (((char) position6) != 1) {
                        ParcelReader.skipUnknownField(parcel, position6);
                    } else {
                        int readSize2 = ParcelReader.readSize(parcel, position6);
                        int dataPosition2 = parcel.dataPosition();
                        if (readSize2 == 0) {
                            list = null;
                        } else {
                            list = new ArrayList<>();
                            int length = parcel.readInt();
                            for (int i = 0; i < length; i++) {
                                list.add(Integer.valueOf(parcel.readInt()));
                            }
                        }
                        parcel.setDataPosition(dataPosition2 + readSize2);
                    }
                }
                ParcelReader.validateEnd(parcel, end6);
                return new IntListHolder(list);
            case 6:
                int end7 = ParcelReader.readHeader(parcel);
                ArrayList<BlobRecord> list2 = null;
                while (parcel.dataPosition() < end7) {
                    int position7 = parcel.readInt();
                    if (((char) position7) != 1) {
                        ParcelReader.skipUnknownField(parcel, position7);
                    } else {
                        list2 = ParcelReader.readTypedList(parcel, position7, BlobRecord.CREATOR);
                    }
                }
                ParcelReader.validateEnd(parcel, end7);
                return new BlobListHolder(list2);
            case 7:
                int end8 = ParcelReader.readHeader(parcel);
                String name3 = null;
                Long count = null;
                Float step = null;
                String label4 = null;
                String unit = null;
                Double value = null;
                long time3 = 0;
                int kind = 0;
                while (parcel.dataPosition() < end8) {
                    int position8 = parcel.readInt();
                    switch ((char) position8) {
                        case '\u0001':
                            kind = ParcelReader.readInt(parcel, position8);
                            break;
                        case 2:
                            name3 = ParcelReader.readString(parcel, position8);
                            break;
                        case 3:
                            time3 = ParcelReader.readLong(parcel, position8);
                            break;
                        case 4:
                            int readSize3 = ParcelReader.readSize(parcel, position8);
                            if (readSize3 == 0) {
                                count = null;
                            } else {
                                ParcelReader.validateSize(parcel, readSize3, 8);
                                count = Long.valueOf(parcel.readLong());
                            }
                            break;
                        case '\u0005':
                            int readSize4 = ParcelReader.readSize(parcel, position8);
                            if (readSize4 == 0) {
                                step = null;
                            } else {
                                ParcelReader.validateSize(parcel, readSize4, 4);
                                step = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        case 6:
                            label4 = ParcelReader.readString(parcel, position8);
                            break;
                        case '\u0007':
                            unit = ParcelReader.readString(parcel, position8);
                            break;
                        case '\b':
                            int readSize5 = ParcelReader.readSize(parcel, position8);
                            if (readSize5 == 0) {
                                value = null;
                            } else {
                                ParcelReader.validateSize(parcel, readSize5, 8);
                                value = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, position8);
                            break;
                    }
                }
                ParcelReader.validateEnd(parcel, end8);
                return new MeasurementRecord(kind, name3, time3, count, step, label4, unit, value);
            case 8:
                int end9 = ParcelReader.readHeader(parcel);
                String domain = null, pattern = null, title = null, key = null, environment = null, compression = null;
                long sampleRate = 0, completionLimit = 0, widthLimit = 0, dispatchLimit = 0, spanLimit = 0, heightLimit = 0, lastUpdate = 0, expiry = -2147483648L;
                boolean enabled = true, retryOnNetwork = false, sendLocation = true, enforceTls = false, restricted = false;
                Boolean optionalFlag = null;
                ArrayList<String> stripFields = null;
                String versionCheck = "", source = "", tag = "", processName = "";
                String proxyHeaders = null, note = null;
                int width = 0, eventLimit = 100, depth = 0, mode = 0;
                while (parcel.dataPosition() < end9) {
                    int position9 = parcel.readInt();
                    switch ((char) position9) {
                        case 2: domain = ParcelReader.readString(parcel, position9); break;
                        case 3: pattern = ParcelReader.readString(parcel, position9); break;
                        case 4: title = ParcelReader.readString(parcel, position9); break;
                        case 5: key = ParcelReader.readString(parcel, position9); break;
                        case 6: sampleRate = ParcelReader.readLong(parcel, position9); break;
                        case 7: completionLimit = ParcelReader.readLong(parcel, position9); break;
                        case 8: environment = ParcelReader.readString(parcel, position9); break;
                        case 9: enabled = ParcelReader.readBoolean(parcel, position9); break;
                        case 10: retryOnNetwork = ParcelReader.readBoolean(parcel, position9); break;
                        case 11: expiry = ParcelReader.readLong(parcel, position9); break;
                        case 12: compression = ParcelReader.readString(parcel, position9); break;
                        case 14: widthLimit = ParcelReader.readLong(parcel, position9); break;
                        case 15: width = ParcelReader.readInt(parcel, position9); break;
                        case 16: sendLocation = ParcelReader.readBoolean(parcel, position9); break;
                        case 18: enforceTls = ParcelReader.readBoolean(parcel, position9); break;
                        case 21: { int size = ParcelReader.readSize(parcel, position9); if (size == 0) { optionalFlag = null; break; } ParcelReader.validateSize(parcel, size, 4); optionalFlag = parcel.readInt() != 0; break; }
                        case 22: dispatchLimit = ParcelReader.readLong(parcel, position9); break;
                        case 23: { int size = ParcelReader.readSize(parcel, position9); int pos = parcel.dataPosition(); stripFields = size != 0 ? parcel.createStringArrayList() : null; parcel.setDataPosition(pos + size); break; }
                        case 25: versionCheck = ParcelReader.readString(parcel, position9); break;
                        case 26: source = ParcelReader.readString(parcel, position9); break;
                        case 27: proxyHeaders = ParcelReader.readString(parcel, position9); break;
                        case 28: restricted = ParcelReader.readBoolean(parcel, position9); break;
                        case 29: spanLimit = ParcelReader.readLong(parcel, position9); break;
                        case 30: eventLimit = ParcelReader.readInt(parcel, position9); break;
                        case 31: tag = ParcelReader.readString(parcel, position9); break;
                        case 32: depth = ParcelReader.readInt(parcel, position9); break;
                        case 34: heightLimit = ParcelReader.readLong(parcel, position9); break;
                        case 35: note = ParcelReader.readString(parcel, position9); break;
                        case 36: processName = ParcelReader.readString(parcel, position9); break;
                        case 37: lastUpdate = ParcelReader.readLong(parcel, position9); break;
                        case 38: mode = ParcelReader.readInt(parcel, position9); break;
                        default: ParcelReader.skipUnknownField(parcel, position9); break;
                    }
                }
                ParcelReader.validateEnd(parcel, end9);
                return new ConfigRecord(domain, pattern, title, key, sampleRate, completionLimit, environment, enabled, retryOnNetwork, expiry, compression, widthLimit, width, sendLocation, enforceTls, optionalFlag, dispatchLimit, stripFields, versionCheck, source, proxyHeaders, restricted, spanLimit, eventLimit, tag, depth, heightLimit, note, processName, lastUpdate, mode);
            case 9:
                return new Arg(parcel.readInt() != 0);
            case 10:
                return new ArgPage(Arg.CREATOR.createFromParcel(parcel));
            case 11:
                return new ModeArg(FilterType.valueOf(parcel.readString()));
            case 12:
                return new SettingsItemArgs(parcel.readInt() == 0 ? null : (SettingsItem) SettingsItem.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (SettingsNotificationCategory)SettingsNotificationCategory.CREATOR.createFromParcel(parcel));
            case 13:
                return new SettingsItemFragmentFactory((SettingsItemArgs) SettingsItemArgs.CREATOR.createFromParcel(parcel));
            case 14:
                return new MainCategoryPresentationModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
            case 15:
                return new PassValueArgs(parcel.readString());
            case 16:
                return new PassValueFragment((PassValueArgs) PassValueArgs.CREATOR.createFromParcel(parcel));
            case 17:
                parcel.readInt();
                return new CountHolder(0);
            case 18:
                return new CountWrapper((CountHolder) CountHolder.CREATOR.createFromParcel(parcel));
            case 19:
                LayoutParamsHolder layoutParamsHolder = new LayoutParamsHolder(-2, -2);
                layoutParamsHolder.weight = 0.0f;
                layoutParamsHolder.baseWeight = 1.0f;
                layoutParamsHolder.gravity = -1;
                layoutParamsHolder.maxHeightRatio = -1.0f;
                layoutParamsHolder.maxWidth = 16777215;
                layoutParamsHolder.maxHeight = 16777215;
                layoutParamsHolder.weight = parcel.readFloat();
                layoutParamsHolder.baseWeight = parcel.readFloat();
                layoutParamsHolder.gravity = parcel.readInt();
                layoutParamsHolder.maxHeightRatio = parcel.readFloat();
                layoutParamsHolder.padding = parcel.readInt();
                layoutParamsHolder.spacing = parcel.readInt();
                layoutParamsHolder.maxWidth = parcel.readInt();
                layoutParamsHolder.maxHeight = parcel.readInt();
                layoutParamsHolder.visible = parcel.readByte() != 0;
                layoutParamsHolder.bottomMargin = parcel.readInt();
                layoutParamsHolder.leftMargin = parcel.readInt();
                layoutParamsHolder.rightMargin = parcel.readInt();
                layoutParamsHolder.topMargin = parcel.readInt();
                layoutParamsHolder.height = parcel.readInt();
                layoutParamsHolder.width = parcel.readInt();
                return layoutParamsHolder;
            case 20:
                OffsetHolder offsetHolder = new OffsetHolder();
                offsetHolder.horizontal = parcel.readInt();
                offsetHolder.vertical = parcel.readInt();
                return offsetHolder;
            case 21:
                RequestPresentationModel model = parcel.readInt() == 0 ? null : (RequestPresentationModel) RequestPresentationModel.CREATOR.createFromParcel(parcel);
                String text = parcel.readString();
                Long firstValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                Long secondValue = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
                return new RequestArgs(firstValue, secondValue, text, model);
            case 22:
                return new RequestScreen((RequestArgs) RequestArgs.CREATOR.createFromParcel(parcel));
            case 23:
                return new PassScreenArgs(parcel.readString());
            case 24:
                return new PassScreenKey((PassScreenArgs) PassScreenArgs.CREATOR.createFromParcel(parcel));
            case 25:
                return new app.settings.notifications.SettingsItemArgs(parcel.readInt() == 0 ? null : (SettingsItem) SettingsItem.CREATOR.createFromParcel(parcel));
            case 26:
                return new SettingsItemScreen((app.settings.notifications.SettingsItemArgs) app.settings.notifications.SettingsItemArgs.CREATOR.createFromParcel(parcel));
            case 27:
                WeightedHolder weightedHolder = new WeightedHolder();
                weightedHolder.weight = 0.0f;
                weightedHolder.tag = null;
                weightedHolder.baseWeight = 0.0f;
                weightedHolder.baseWeight = parcel.readFloat();
                weightedHolder.weight = parcel.readFloat();
                if (parcel.readInt() == 1) {
                    weightedHolder.tag = parcel.readParcelable(WeightedHolder.class.getClassLoader());
                }
                return weightedHolder;
            case 28:
                return new ChoosingAccountArg(parcel.readInt() != 0);
            default:
                return new RequestsScreenRoute((ChoosingAccountArg)ChoosingAccountArg.CREATOR.createFromParcel(parcel));
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ArgumentsHolder[size];
            case 1:
                return new StateHolder[size];
            case 2:
                return new CacheEntry[size];
            case 3:
                return new TimedKey[size];
            case 4:
                return new BlobRecord[size];
            case 5:
                return new IntListHolder[size];
            case 6:
                return new BlobListHolder[size];
            case 7:
                return new MeasurementRecord[size];
            case 8:
                return new ConfigRecord[size];
            case 9:
                return new Arg[size];
            case 10:
                return new ArgPage[size];
            case 11:
                return new ModeArg[size];
            case 12:
                return new SettingsItemArgs[size];
            case 13:
                return new SettingsItemFragmentFactory[size];
            case 14:
                return new MainCategoryPresentationModel[size];
            case 15:
                return new PassValueArgs[size];
            case 16:
                return new PassValueFragment[size];
            case 17:
                return new CountHolder[size];
            case 18:
                return new CountWrapper[size];
            case 19:
                return new LayoutParamsHolder[size];
            case 20:
                return new OffsetHolder[size];
            case 21:
                return new RequestArgs[size];
            case 22:
                return new RequestScreen[size];
            case 23:
                return new PassScreenArgs[size];
            case 24:
                return new PassScreenKey[size];
            case 25:
                return new app.settings.notifications.SettingsItemArgs[size];
            case 26:
                return new SettingsItemScreen[size];
            case 27:
                return new WeightedHolder[size];
            case 28:
                return new ChoosingAccountArg[size];
            default:
                return new RequestsScreenRoute[size];
        }
    }
}
