package loading

import app.list.paging.ListItem

/** The loading row shown at the end of a paged list while the next page loads. */
class LoadingItem : ListItem
