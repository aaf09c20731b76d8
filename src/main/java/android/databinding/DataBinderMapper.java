/*
 * Maps the app's layout resource ids and root-view tags to their binding classes for the Android
 * data binding runtime. getDataBinder goes from a layout id and root view to a binding object. For
 * the two fragment layouts, which each have a default and a landscape variant, it reads the view's
 * tag to choose the implementation. getLayoutId goes the other way, from a tag string back to a
 * layout id, and convertBrIdToString turns a numeric bindable-property id into its name through a
 * fixed array. No instance state is kept, and unknown ids or tags come back as null or 0.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Most layouts have one variant and delegate straight to that binding's static bind(view,
   * bindingComponent). Only album_detail_fragment and song_detail_fragment need the tag to pick an
   * implementation. A layoutId that matches no case falls out of the switch and returns null, so
   * callers must handle a null binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.quavoro.chiasenhacdownloader.R.layout.album_detail:
                    return com.quavoro.chiasenhacdownloader.databinding.AlbumDetailBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.album_detail_fragment: {
                    // The root view's tag is what tells the portrait and landscape variants apart,
                    // so a fragment layout inflated without a tag cannot be bound and fails
                    // immediately with a RuntimeException.
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The switch on hashCode narrows the tag to at most one candidate string, and
                    // equals then confirms it, because two different strings can share a hash. A
                    // hash match with different text breaks out and reaches the exception below
                    // instead of binding the wrong class.
                    switch(tag.hashCode()) {
                        case -1856549638: {
                            // The directory prefix of the tag selects the class. For example,
                            // "layout/album_detail_fragment_0" builds
                            // AlbumDetailFragmentBindingImpl, while
                            // "layout-land/album_detail_fragment_0" builds the Land variant.
                            if(tag.equals("layout/album_detail_fragment_0")) {
                                return new com.quavoro.chiasenhacdownloader.databinding.AlbumDetailFragmentBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 675358846: {
                            if(tag.equals("layout-land/album_detail_fragment_0")) {
                                return new com.quavoro.chiasenhacdownloader.databinding.AlbumDetailFragmentBindingLandImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    // Any non-null tag other than the two accepted strings ends here, so an
                    // unrecognised tag throws rather than returning null.
                    throw new IllegalArgumentException("The tag for album_detail_fragment is invalid. Received: " + tag);
                }
                case com.quavoro.chiasenhacdownloader.R.layout.album_song_item:
                    return com.quavoro.chiasenhacdownloader.databinding.AlbumSongBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.detail_cover:
                    return com.quavoro.chiasenhacdownloader.databinding.DetailCoverBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.detail_description:
                    return com.quavoro.chiasenhacdownloader.databinding.DetailDescriptionBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.dialog_title_view:
                    return com.quavoro.chiasenhacdownloader.databinding.DialogTitleViewBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.download_item:
                    return com.quavoro.chiasenhacdownloader.databinding.DownloadItemBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.folder_chooser_view:
                    return com.quavoro.chiasenhacdownloader.databinding.FolderChooserBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.new_folder_view:
                    return com.quavoro.chiasenhacdownloader.databinding.NewFolderDialogBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.quality_list_view:
                    return com.quavoro.chiasenhacdownloader.databinding.QualityListViewBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.search_fragment:
                    return com.quavoro.chiasenhacdownloader.databinding.SearchFragmentBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.search_item:
                    return com.quavoro.chiasenhacdownloader.databinding.SearchItemBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.song_detail:
                    return com.quavoro.chiasenhacdownloader.databinding.SongDetailBinding.bind(view, bindingComponent);
                case com.quavoro.chiasenhacdownloader.R.layout.song_detail_extra:
                    return com.quavoro.chiasenhacdownloader.databinding.SongDetailExtraBinding.bind(view, bindingComponent);
                // This case follows the same tag-driven choice as album_detail_fragment.
                // "layout/song_detail_fragment_0" gives SongDetailFragmentBindingImpl,
                // "layout-land/song_detail_fragment_0" gives the Land variant, and a null or
                // unknown tag throws.
                case com.quavoro.chiasenhacdownloader.R.layout.song_detail_fragment: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -900397430: {
                            if(tag.equals("layout/song_detail_fragment_0")) {
                                return new com.quavoro.chiasenhacdownloader.databinding.SongDetailFragmentBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 12561030: {
                            if(tag.equals("layout-land/song_detail_fragment_0")) {
                                return new com.quavoro.chiasenhacdownloader.databinding.SongDetailFragmentBindingLandImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for song_detail_fragment is invalid. Received: " + tag);
                }
                case com.quavoro.chiasenhacdownloader.R.layout.spectrum_view:
                    return com.quavoro.chiasenhacdownloader.databinding.SpectrumViewBinding.bind(view, bindingComponent);
            }
    // Reached only for layout ids that no case maps, which tells the caller this mapper has no
    // binding for that layout.
    return null;
  }

  /**
   * Bindings built from several root views are not mapped in this class, so this overload returns
   * null for every input.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int fallbackLayoutId) {
      return null;
  }

  /**
   * This is the reverse of getDataBinder: a root tag of the form "<dir>/<layout>_0" resolves to
   * its R.layout id. Both the portrait and landscape tags of a fragment resolve to the same id, so
   * "layout-land/song_detail_fragment_0" and "layout/song_detail_fragment_0" both give
   * R.layout.song_detail_fragment. A null tag returns 0 without calling hashCode.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // As in getDataBinder, the hash only selects a case and equals must still match exactly. A tag
    // that differs only in suffix, such as "layout/search_item_1", falls through to 0.
    switch(tag.hashCode()) {
        case -1838325481: {
            if(tag.equals("layout/album_detail_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.album_detail;
            }
            break;
        }
        case -1856549638: {
            if(tag.equals("layout/album_detail_fragment_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.album_detail_fragment;
            }
            break;
        }
        case 675358846: {
            if(tag.equals("layout-land/album_detail_fragment_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.album_detail_fragment;
            }
            break;
        }
        case 195795705: {
            if(tag.equals("layout/album_song_item_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.album_song_item;
            }
            break;
        }
        case 1894031108: {
            if(tag.equals("layout/detail_description_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.detail_description;
            }
            break;
        }
        case -657409729: {
            if(tag.equals("layout/detail_cover_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.detail_cover;
            }
            break;
        }
        case 531863567: {
            if(tag.equals("layout/dialog_title_view_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.dialog_title_view;
            }
            break;
        }
        case 195968182: {
            if(tag.equals("layout/download_item_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.download_item;
            }
            break;
        }
        case -1343954074: {
            if(tag.equals("layout/folder_chooser_view_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.folder_chooser_view;
            }
            break;
        }
        case -1456159229: {
            if(tag.equals("layout/new_folder_view_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.new_folder_view;
            }
            break;
        }
        case 547546674: {
            if(tag.equals("layout/quality_list_view_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.quality_list_view;
            }
            break;
        }
        case -311952289: {
            if(tag.equals("layout/spectrum_view_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.spectrum_view;
            }
            break;
        }
        case -673597101: {
            if(tag.equals("layout/search_fragment_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.search_fragment;
            }
            break;
        }
        case 363701846: {
            if(tag.equals("layout/search_item_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.search_item;
            }
            break;
        }
        case -778197625: {
            if(tag.equals("layout/song_detail_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.song_detail;
            }
            break;
        }
        case 2021581784: {
            if(tag.equals("layout/song_detail_extra_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.song_detail_extra;
            }
            break;
        }
        case -900397430: {
            if(tag.equals("layout/song_detail_fragment_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.song_detail_fragment;
            }
            break;
        }
        case 12561030: {
            if(tag.equals("layout-land/song_detail_fragment_0")) {
                return com.quavoro.chiasenhacdownloader.R.layout.song_detail_fragment;
            }
            break;
        }
    }
    // Zero serves as the "no layout" result for any tag not listed above.
    return 0;
  }

  /**
   * The id is an index into sKeys, and the range check turns a negative or too-large id into null
   * instead of an ArrayIndexOutOfBoundsException. With the 35 entries below, id 0 gives "_all", id
   * 1 gives "artist", id 34 gives "viewModel", and id 35 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * A static nested class is initialised by Java on first access, so the key array is only built
     * when convertBrIdToString first reads it. Each name's position is its id, so inserting or
     * reordering entries changes which name every later id returns.
     */
    private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all",
            "artist",
            "blurImage",
            "bufferProgress",
            "bufferProgressText",
            "coverViewModel",
            "currentFormat",
            "currentQuality",
            "descriptionViewModel",
            "durationTime",
            "fileFormat",
            "fileSize",
            "hasQuery",
            "hasSearchResults",
            "hasSpectrumImage",
            "image",
            "isAlbumMode",
            "isArtistMode",
            "isImageLoading",
            "isLoading",
            "isPageLoading",
            "isPlaying",
            "isSearching",
            "isTitleMode",
            "newFolderName",
            "playProgress",
            "playTime",
            "playerIcon",
            "quality",
            "qualityColor",
            "spectrumImage",
            "subtitle",
            "time",
            "title",
            "viewModel"};
  }
}
