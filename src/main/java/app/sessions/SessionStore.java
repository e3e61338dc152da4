/*
 * Stores session events as files and lists report files and session ids. persistEvent encodes an
 * event, writes it into the session's subdirectory under a numbered name, and then trims that
 * directory to the configured event limit. readFile and writeFile are the whole-file UTF-8 text
 * helpers. eventCount is instance state shared by every persistEvent call, so event numbers rise
 * across all sessions handled by one store rather than per session.
 */
package app.sessions;

import app.common.CountryProvider;

import app.config.Listener;

import app.dispatch.NaturalComparator;

import app.events.FailureEffect;

import app.reporting.Reporter;

import app.serialization.EventSerializer;

import app.settings.SessionSettings;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionStore {

    /**
     * readFile and writeFile both use this charset, so text written by one decodes the same way
     * through the other.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final int MAX_SESSIONS = 15;

    public static final EventSerializer serializer = new EventSerializer();

    public static final NaturalComparator fileComparator = new NaturalComparator(1);
    public static final ApproachData fileFilter = new ApproachData(0);
    /**
     * getAndIncrement gives each persistEvent call a distinct number, even across threads.
     * Numbering starts again at 0 for each new store instance.
     */
    public final AtomicInteger eventCount = new AtomicInteger(0);
    public final ClubSpec fileStore;
    public final Listener settingsProvider;
    public final Reporter reporter;

    public SessionStore(ClubSpec clubSpec, Listener listener, Reporter reporter) {
        this.fileStore = clubSpec;
        this.settingsProvider = listener;
        this.reporter = reporter;
    }

    /**
     * The result of delete is ignored, so a file that cannot be removed is skipped silently. An
     * empty list does nothing.
     */
    public static void deleteFiles(List<File> list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks and decodes it as UTF-8 only at end of
     * stream, so a multi-byte character split across chunks still decodes correctly. An empty file
     * gives an empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        while (true) {
            try {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    String content = new String(byteArrayOutputStream.toByteArray(), UTF8);
                    fileInputStream.close();
                    return content;
                }
            } catch (Throwable error) {
                // On failure the stream is still closed, and any close error is attached as
                // suppressed, so the caller sees the original exception.
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        }
    }

    /**
     * Creates or truncates the file, then writes the text. close is inside the try so a failure
     * while flushing on close reaches the caller. If the write fails, the close error is
     * suppressed under the write error.
     */
    public static void writeFile(File file, String content) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8);
        try {
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        } catch (Throwable error) {
            try {
                outputStreamWriter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    /**
     * The first two directories are merged and sorted together. The third is sorted on its own and
     * appended, so its files always come after the others, whatever the comparator returns.
     */
    public final ArrayList listFilesSorted() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(ClubSpec.toList(((File) this.fileStore.reportsDir).listFiles()));
        arrayList.addAll(ClubSpec.toList(((File) this.fileStore.otherReportsDir).listFiles()));
        Collections.sort(arrayList, fileComparator);
        ClubSpec fileStore = this.fileStore;
        List<File> list = ClubSpec.toList(((File) fileStore.trailingReportsDir).listFiles());
        Collections.sort(list, fileComparator);
        arrayList.addAll(list);
        return arrayList;
    }

    /**
     * Returns the entry names of the sessions directory in reverse String order; for example a and
     * b come out as b then a. The TreeSet also drops any duplicate names.
     */
    public final NavigableSet<String> listSessionIdsDescending() {
        List list = (List) ClubSpec.toList(((File) this.fileStore.sessionsDir).list());
        TreeSet treeSet = new TreeSet();
        treeSet.addAll(list);
        return treeSet.descendingSet();
    }

    public final void persistEvent(FailureEffect failureEffect, String sessionId, boolean isMarked) {
        ClubSpec fileStore = this.fileStore;
        SessionSettings settings = this.settingsProvider.getSettings().session;
        String serialized = EventSerializer.ENCODER.encode(failureEffect);
        // Example: counter value 42 is formatted as 0000000042. Locale.US keeps the digits ASCII
        // whatever the default locale, and isMarked adds an underscore part to the name.
        Object[] formatArgs = {Integer.valueOf(this.eventCount.getAndIncrement())};
        Locale locale = Locale.US;
        try {
            writeFile(fileStore.sessionFile(sessionId, CountryProvider.concat("event", String.format(locale, "%010d", formatArgs), isMarked ? "_" : "")), serialized);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        ApproachData filter = new ApproachData(1);
        fileStore.getClass();
        File file = new File((File) fileStore.sessionsDir, sessionId);
        // mkdirs ensures the session directory exists before it is listed, in case nothing created
        // it yet.
        file.mkdirs();
        List<File> eventFiles = ClubSpec.toList(file.listFiles(filter));
        Collections.sort(eventFiles, new NaturalComparator(2));
        int size = eventFiles.size();
        // Delete the oldest event files until the session keeps at most the allowed number
        for (File file2 : eventFiles) {
            // With maxEvents 8 and 10 files, the first two files in sorted order are deleted and
            // the loop returns at size 8. If the count already fits, the first pass returns
            // without deleting anything.
            if (size <= settings.maxEvents) {
                return;
            }
            ClubSpec.deleteFile(file2);
            size--;
        }
    }
}
