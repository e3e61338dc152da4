/*
 * Re-entry state for SessionRepository.groupSessionsByYear. s stores the incoming value in result
 * and sets the sign bit of label. It then calls groupSessionsByYear(null, null, this) on the bound
 * repository and returns its result directly. The spilled repository, session list and selection
 * fields are public; s reads none of them.
 */
package app.feature.stats;

import app.contacts.SessionRepository;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection;

import java.util.List;

import xg.c_2;

public final class GroupSessionsContinuation extends c_2 {
    public SessionRepository spilledRepository;
    public List spilledSessions;
    public ScoreTypeSelection spilledSelection;
    public Object result;
    public int label;
    public final SessionRepository repository;

    public GroupSessionsContinuation(SessionRepository sessionRepository, c_2 continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.groupSessionsByYear(null, null, this);
    }
}
