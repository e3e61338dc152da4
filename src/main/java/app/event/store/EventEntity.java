/*
 * Builds a flat, mutable event row from an EventRecord. fromRecord copies the event id and session
 * id, formats the timestamp through TimeFormatter, keeps the JSON data and records the UTF-8 byte
 * length of that JSON as eventSize. equals and hashCode compare all six fields, and toString
 * renders them with the data written out as JSON.
 */
package app.event.store;

import app.analytics.EventRecord;
import app.analytics.TimeFormatter;

import app.json.JsonData;

import app.ui5.EventParams;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class EventEntity {

    public String type;

    public String eventId;

    public String time;

    public JsonData data;

    public String sessionId;

    /**
     * Set only by fromRecord from the data's JSON text; nothing recomputes it if data is
     * reassigned later.
     */
    public int eventSize;

    public static EventEntity fromRecord(EventRecord eventRecord) {

        String str = eventRecord.eventType.value;
        String str2 = TimeFormatter.formatTime(eventRecord.timestamp);
        Boolean bool = Boolean.FALSE;
        JsonData jsonData = eventRecord.data;
        // Counts bytes, not chars: a 10-character JSON text that contains one é measures 11,
        // because é takes two bytes in UTF-8.
        int length = jsonData.toJsonString(bool).getBytes(StandardCharsets.UTF_8).length;

        EventEntity eventEntity = new EventEntity();
        eventEntity.type = str;
        eventEntity.eventId = eventRecord.eventId;
        eventEntity.time = str2;
        eventEntity.data = jsonData;
        eventEntity.sessionId = eventRecord.sessionId;
        eventEntity.eventSize = length;
        return eventEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventEntity.class != obj.getClass()) {
            return false;
        }
        EventEntity eventEntity = (EventEntity) obj;
        return this.eventSize == eventEntity.eventSize && Objects.equals(this.type, eventEntity.type) && Objects.equals(this.eventId, eventEntity.eventId) && Objects.equals(this.time, eventEntity.time) && Objects.equals(this.data, eventEntity.data) && Objects.equals(this.sessionId, eventEntity.sessionId);
    }

    @Override
    public final int hashCode() {
        // Slot 0 is a constant 0 that distinguishes no entities; the other six slots are the same
        // fields equals compares, so equal entities hash alike.
        Object[] objArr = new Object[7];
        objArr[0] = 0;
        objArr[1] = this.type;
        objArr[2] = this.eventId;
        objArr[3] = this.time;
        objArr[4] = this.data;
        objArr[5] = this.sessionId;
        objArr[6] = Integer.valueOf(this.eventSize);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventEntity{id=");
        sb.append(0);
        sb.append(", type='");
        sb.append(this.type);
        sb.append("', eventId='");
        sb.append(this.eventId);
        sb.append("', time=");
        sb.append(this.time);
        sb.append(", data='");
        // A null data throws NullPointerException here, while equals and hashCode accept null
        // fields through Objects.
        sb.append(this.data.toJsonString(Boolean.FALSE));
        sb.append("', sessionId='");
        sb.append(this.sessionId);
        sb.append("', eventSize=");
        return EventParams.appendAndClose(sb, this.eventSize, '}');
    }
}
