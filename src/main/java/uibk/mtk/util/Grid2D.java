package uibk.mtk.util;

import uibk.mtk.geom.Punkt2D;

/**
 * Regular grids of points.
 */
public final class Grid2D {

	private Grid2D() {
	}

	/**
	 * grid[i][j] is the point i of nx along x and j of ny along y; the corners are included.
	 * nx and ny must be at least 2.
	 */
	public static Punkt2D[][] createGrid2D(double xmin, double xmax, double ymin, double ymax,
			int nx, int ny) {
		Punkt2D[][] grid = new Punkt2D[nx][ny];
		for (int i = 0; i < nx; i++)
			for (int j = 0; j < ny; j++)
				grid[i][j] = new Punkt2D(xmin + i * (xmax - xmin) / (nx - 1),
						ymin + j * (ymax - ymin) / (ny - 1));
		return grid;
	}
}
