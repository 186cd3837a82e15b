package applicate.app.natureFrame;

/**
 * One image of the media store: its id and the path of its file.
 */
public class MediaData {
	private String id;
	private String path;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
