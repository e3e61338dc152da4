/*
 * A single Parcelable.Creator rebuilds one of thirty types, and the constructor's kind picks which
 * one. Parcel reads are positional, so each branch must read fields in exactly the order the
 * matching writer wrote them. Kinds 17 to 20 use a different layout: a bounded region of tagged
 * fields that may come in any order. All other kinds read fixed sequences. newArray uses the same
 * kind-to-type mapping.
 */
package app.dialog.handicap

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import app.channels.ChannelInfo
import app.channels.Toggle
import app.entries.Entry
import app.features.Item
import app.fences.Fence
import app.items.ItemGroup
import app.location.LocationSettings
import app.location.RequestInfo
import app.location.StatusResult
import app.measure.Measure
import app.messaging.MessageBundle
import app.records.Record
import app.score.Challenge
import app.time.Timestamp
import app.ui4.ShotDetails
import app.ui4.ShotSummary
import app.ui4.TeeShotData
import app.ui5.ParcelReader
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.d_2
import com.dralatia.library.gameDetails.pgaShowGame.data.Approach
import com.dralatia.library.gameDetails.pgaShowGame.data.ApproachHits
import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import com.dralatia.library.gameDetails.pgaShowGame.data.Summary
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShots
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShotsHits
import com.dralatia.library.view.helpers.DistanceType
import com.urbanairship.push.PushMessage
import java.math.BigDecimal

/**
 * Any kind other than 0 to 28, negatives included, falls to the else branch in both methods.
 */
class PageLoader(val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            // The int is read only to move past the one that HandicapCancelled.writeToParcel
            // writes; its value is ignored.
            parcel.readInt()
            HandicapCancelled
        }
        // This matches UpdateHandicap.writeToParcel. The cast throws if the serialized object is
        // not a BigDecimal.
        1 -> UpdateHandicap(parcel.readSerializable() as BigDecimal)
        // Kotlin evaluates arguments left to right, so the stream order is: a parcelable, a flag
        // int (any nonzero value is true), a count followed by that many parcelables, and then a
        // string.
        2 -> ItemGroup(
            parcel.readParcelable<Parcelable>(ItemGroup::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt().let { readInt ->
                ArrayList<Parcelable?>(readInt).apply {
                    for (i1 in 0 until readInt) add(parcel.readParcelable<Parcelable>(ItemGroup::class.java.classLoader))
                }
            },
            parcel.readString()
        )
        3 -> Record().apply {
            a = parcel.readInt()
            b = parcel.readParcelable(Record::class.java.classLoader)
        }
        // The constructor gets the parcel before the apply block runs, so anything it reads comes
        // before these fields. Unlike kind 2, d is true only for exactly 1.
        4 -> Entry(parcel).apply {
            a = parcel.readString()
            c = parcel.readFloat()
            d = parcel.readInt() == 1
            e = parcel.readString()
            f = parcel.readInt()
            g = parcel.readInt()
        }
        // Ten strings in a row; each of them may be null.
        5 -> Challenge(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        6 -> TeeShotData().apply {
            a = parcel.readInt()
            b = parcel.readInt()
            c = parcel.readInt() == 1
        }
        7 -> ShotSummary().apply {
            a = parcel.readInt()
            b = parcel.readInt()
            d = parcel.readInt() == 1

            // For a count of zero or less, no array is read and c keeps its default. Otherwise
            // Parcel.readIntArray reads its own length int and throws if it differs from count, so
            // [3, 5] appears in the stream as 2, 2, 3, 5.
            val count = parcel.readInt()
            if (count > 0) {
                val values = IntArray(count)
                parcel.readIntArray(values)
                c = values
            }
        }
        8 -> ShotDetails().apply {
            a = parcel.readInt()
            b = parcel.readInt()

            // c and e serve as both stored fields and array lengths, and follow the same rule as
            // ShotSummary: a positive count is followed by an int array that has its own matching
            // length prefix.
            c = parcel.readInt()
            if (c > 0) {
                d = IntArray(c).also(parcel::readIntArray)
            }

            e = parcel.readInt()
            if (e > 0) {
                f = IntArray(e).also(parcel::readIntArray)
            }

            h = parcel.readInt() == 1
            i = parcel.readInt() == 1
            j = parcel.readInt() == 1

            // The unchecked cast does not check the elements, so a wrong element type only fails
            // later, when an element is used.
            @Suppress("UNCHECKED_CAST")
            g = parcel.readArrayList(ShotSummary::class.java.classLoader) as ArrayList<ShotSummary>?
        }
        // The nested hits objects are read inline by calling their CREATOR. Unlike readParcelable,
        // no class name is read before them.
        9 -> Approach(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            ApproachHits.CREATOR.createFromParcel(parcel),
            ApproachHits.CREATOR.createFromParcel(parcel)
        )
        10 -> ApproachHits(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        // The Timestamp comes first as a Serializable, followed by three nested objects read
        // inline in the order summary, approach and tee shots.
        11 -> PGAShowGameDetailsData(
            parcel.readSerializable() as Timestamp,
            Summary.CREATOR.createFromParcel(parcel),
            Approach.CREATOR.createFromParcel(parcel),
            TeeShots.CREATOR.createFromParcel(parcel)
        )
        12 -> Summary(
            parcel.readDouble(),
            parcel.readInt()
        )
        // The nested hits objects are read inline by calling their CREATOR, as with Approach.
        13 -> TeeShots(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            TeeShotsHits.CREATOR.createFromParcel(parcel),
            TeeShotsHits.CREATOR.createFromParcel(parcel)
        )
        14 -> TeeShotsHits(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        // The map is a count followed by that many key-and-parcelable pairs. LinkedHashMap keeps
        // them in stream order. A repeated key keeps the later value, and a negative count throws
        // IllegalArgumentException.
        15 -> ChannelInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { readInt ->
                LinkedHashMap<String?, Parcelable?>(readInt).apply {
                    for (i1 in 0 until readInt) {
                        put(
                            parcel.readString(),
                            parcel.readParcelable<Parcelable>(ChannelInfo::class.java.classLoader)
                        )
                    }
                }
            }
        )
        16 -> Toggle(
            parcel.readInt() != 0
        )
        17 -> {
            var bundle: Bundle? = null
            // The value from beginHeader is the position where this object's fields end. Each pass
            // reads one header int and dispatches on the field id. Ids not handled here are
            // skipped using their header, so extra fields do not stop the read.
            val beginHeader = ParcelReader.beginHeader(parcel)
            while (parcel.dataPosition() < beginHeader) {
                val readHeader = parcel.readInt()
                // The low 16 bits of a field header hold the field id
                when (readHeader and 0xFFFF) {
                    2 -> bundle = ParcelReader.createBundle(parcel, readHeader)
                    else -> ParcelReader.skipFieldData(parcel, readHeader)
                }
            }
            ParcelReader.ensureAtEnd(parcel, beginHeader)
            // If field 2 never appears, the bundle stays null.
            MessageBundle(bundle)
        }
        18 -> {
            var locationRequest: LocationRequest? = null
            val beginHeader = ParcelReader.beginHeader(parcel)
            var z = false
            var z1 = false
            var z2 = false
            var z3 = false
            var list: ArrayList<Fence>? = null
            // These defaults stay in place when a field is missing: false for the flags, null for
            // the request and list, and Long.MAX_VALUE for j.
            var j = Long.MAX_VALUE
            while (parcel.dataPosition() < beginHeader) {
                val readHeader = parcel.readInt()
                // The ids are matched by value, so the order of the branches does not matter. A
                // header whose low 16 bits are 14 sets j even though its branch comes after 13.
                when (readHeader and 0xFFFF) {
                    1 -> locationRequest = ParcelReader.createParcelable(parcel, readHeader, LocationRequest.CREATOR)
                    5 -> list = ParcelReader.createList(parcel, readHeader, Fence.CREATOR)
                    8 -> z = ParcelReader.readBoolean(parcel, readHeader)
                    9 -> z1 = ParcelReader.readBoolean(parcel, readHeader)
                    13 -> ParcelReader.createString(parcel, readHeader)
                    14 -> j = ParcelReader.readLong(parcel, readHeader)
                    11 -> z2 = ParcelReader.readBoolean(parcel, readHeader)
                    12 -> z3 = ParcelReader.readBoolean(parcel, readHeader)
                    else -> ParcelReader.skipFieldData(parcel, readHeader)
                }
            }
            ParcelReader.ensureAtEnd(parcel, beginHeader)
            // The argument order is not the field-id order. For example, z2 comes from id 11 and
            // z3 from id 12.
            LocationSettings(locationRequest, list, z, z1, z2, z3, j)
        }
        19 -> {
            var str: String? = null
            var str2: String? = null
            var str3: String? = null
            var list: ArrayList<Item>? = null
            var locationSettings: RequestInfo? = null
            var i1 = 0
            // Field 7 holds a nested RequestInfo read with the same CREATOR, so the structure can
            // recurse. i1 defaults to 0, and every other field defaults to null.
            val beginHeader = ParcelReader.beginHeader(parcel)
            while (parcel.dataPosition() < beginHeader) {
                val readHeader = parcel.readInt()
                when (readHeader and 0xFFFF) {
                    1 -> i1 = ParcelReader.readInt(parcel, readHeader)
                    3 -> str = ParcelReader.createString(parcel, readHeader)
                    4 -> str2 = ParcelReader.createString(parcel, readHeader)
                    6 -> str3 = ParcelReader.createString(parcel, readHeader)
                    7 -> locationSettings = ParcelReader.createParcelable(parcel, readHeader, RequestInfo.CREATOR)
                    8 -> list = ParcelReader.createList(parcel, readHeader, Item.CREATOR)
                    else -> ParcelReader.skipFieldData(parcel, readHeader)
                }
            }
            ParcelReader.ensureAtEnd(parcel, beginHeader)
            RequestInfo(
                i1,
                str,
                str2,
                str3,
                list,
                locationSettings
            )
        }
        20 -> {
            var status: Status? = null
            val beginHeader = ParcelReader.beginHeader(parcel)
            while (parcel.dataPosition() < beginHeader) {
                val readHeader = parcel.readInt()
                when (readHeader and 0xFFFF) {
                    // If field 1 is missing, the result wraps a null Status.
                    1 -> status = ParcelReader.createParcelable(parcel, readHeader, Status.CREATOR)
                    else -> ParcelReader.skipFieldData(parcel, readHeader)
                }
            }
            ParcelReader.ensureAtEnd(parcel, beginHeader)
            StatusResult(status)
        }
        21 -> MediaBrowserCompat.MediaItem(parcel)
        22 -> {
            // The framework description is read first, and a null result makes the whole branch
            // return null.
            val description = MediaDescription.CREATOR.createFromParcel(parcel)
            if (description != null) {
                val mediaId = android.support.v4.media.a_2.g(description)
                val title = android.support.v4.media.a_2.i(description)
                val subtitle = android.support.v4.media.a_2.h(description)
                val descriptionText = android.support.v4.media.a_2.c(description)
                val bitmap = android.support.v4.media.a_2.e(description)
                val uri = android.support.v4.media.a_2.f(description)
                var bundle = android.support.v4.media.a_2.d(description)
                if (bundle != null) {
                    // The extras are passed through b_2.a before any key is looked up.
                    bundle = android.support.v4.media.session.b_2.a(bundle)
                }
                // A Uri stored in the extras under the media URI key takes precedence over the one
                // taken from the description.
                var parcelable = bundle?.getParcelable<Parcelable>("android.support.v4.media.description.MEDIA_URI") as Uri?
                if (parcelable != null) {
                    // bundle is non-null here because parcelable could only have come from it.
                    // Extras holding only the two helper keys become null. Otherwise both keys are
                    // removed: {MEDIA_URI, "x"} becomes {"x"}.
                    if (bundle!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && bundle.size() == 2) {
                        bundle = null
                    } else {
                        bundle.remove("android.support.v4.media.description.MEDIA_URI")
                        bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                if (parcelable == null) {
                    // This fallback runs only when the extras held no Uri.
                    parcelable = android.support.v4.media.b_2.a(description)
                }
                val mediaDescriptionCompat = MediaDescriptionCompat(
                    mediaId,
                    title,
                    subtitle,
                    descriptionText,
                    bitmap,
                    uri,
                    bundle,
                    parcelable
                )
                // The framework object this result was built from is kept in field i.
                mediaDescriptionCompat.i = description
                mediaDescriptionCompat
            } else null
        }
        23 -> MediaMetadataCompat(parcel)
        24 -> RatingCompat(
            parcel.readInt(),
            parcel.readFloat()
        )
        25 -> Measure().apply {
            offset = parcel.readFloat()
            scale = parcel.readFloat()
            // The payload is present only when this flag is 1; otherwise nothing more is read, and
            // payload keeps its default.
            if (parcel.readInt() == 1) {
                payload = parcel.readParcelable<Parcelable>(Measure::class.java.classLoader)
            }
        }
        // A null bundle is replaced with an empty one, so PushMessage always receives a non-null
        // bundle.
        26 -> PushMessage(parcel.readBundle(PushMessage::class.java.classLoader) ?: Bundle())
        27 -> DistanceType.valueOf(
            parcel.readString()!!
        )
        28 -> {
            // The months are read in the order start, end, open, but the constructor takes the
            // validator before openMonth. That is why the reads are kept in locals.
            val startMonth = parcel.readParcelable<Month>(Month::class.java.classLoader)
            val endMonth = parcel.readParcelable<Month>(Month::class.java.classLoader)
            val openMonth = parcel.readParcelable<Month>(Month::class.java.classLoader)
            val validator = parcel.readParcelable<d_2>(d_2::class.java.classLoader)
            val readInt = parcel.readInt()
            CalendarConstraints(startMonth, endMonth, validator, openMonth, readInt)
        }
        else -> d_2(parcel.readLong())
    }

    /**
     * Each kind must map to the same type as in createFromParcel. If the mappings differ, storing
     * a built object in this typed array throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<HandicapCancelled>(size)
        1 -> arrayOfNulls<UpdateHandicap>(size)
        2 -> arrayOfNulls<ItemGroup>(size)
        3 -> arrayOfNulls<Record>(size)
        4 -> arrayOfNulls<Entry>(size)
        5 -> arrayOfNulls<Challenge>(size)
        6 -> arrayOfNulls<TeeShotData>(size)
        7 -> arrayOfNulls<ShotSummary>(size)
        8 -> arrayOfNulls<ShotDetails>(size)
        9 -> arrayOfNulls<Approach>(size)
        10 -> arrayOfNulls<ApproachHits>(size)
        11 -> arrayOfNulls<PGAShowGameDetailsData>(size)
        12 -> arrayOfNulls<Summary>(size)
        13 -> arrayOfNulls<TeeShots>(size)
        14 -> arrayOfNulls<TeeShotsHits>(size)
        15 -> arrayOfNulls<ChannelInfo>(size)
        16 -> arrayOfNulls<Toggle>(size)
        17 -> arrayOfNulls<MessageBundle>(size)
        18 -> arrayOfNulls<LocationSettings>(size)
        19 -> arrayOfNulls<RequestInfo>(size)
        20 -> arrayOfNulls<StatusResult>(size)
        21 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        22 -> arrayOfNulls<MediaDescriptionCompat>(size)
        23 -> arrayOfNulls<MediaMetadataCompat>(size)
        24 -> arrayOfNulls<RatingCompat>(size)
        25 -> arrayOfNulls<Measure>(size)
        26 -> arrayOfNulls<PushMessage>(size)
        27 -> arrayOfNulls<DistanceType>(size)
        28 -> arrayOfNulls<CalendarConstraints>(size)
        else -> arrayOfNulls<d_2>(size)
    }
}
