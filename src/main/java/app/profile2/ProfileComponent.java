package app.profile2;

/**
 * The edit-profile skill-level screen's injector (Hilt's generated injector interface), which the
 * fragment component implements. SkillLevelFragment has no injected members, so it declares none.
 */
public interface ProfileComponent {
}
