// Stand-in for AppCompat's SearchView.OnQueryTextListener, with just the call the stand-in
// SearchView makes: the submitted query.
package search;

public interface QueryTextListener {
    boolean onQueryTextSubmit(String query);
}
