package app.groups;

/** An entry of a PackageGroup. */
public class GroupEntry {
}
