#!/usr/bin/env python3
"""Stand-in for the app's API server, which can't be had here.

Serves the app's API documents per channel on localhost:18089 (the api_root string resource):
GET answers with the JSON stored for the request's `channel` header and path (the query is not
part of the key), or 404 when nothing is stored; POST stores its JSON body there. It starts with
the documents in api-data.json beside it. Run: python3 stubs/api_server.py
"""
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import urlsplit

PORT = 18089
documents = json.loads(Path(__file__).with_name('api-data.json').read_text())


class Handler(BaseHTTPRequestHandler):
    def key(self):
        return self.headers.get('channel', ''), urlsplit(self.path).path

    def answer(self, status, document):
        body = json.dumps(document).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        channel, path = self.key()
        document = documents.get(channel, {}).get(path)
        if document is None:
            self.answer(404, {'error': 'nothing stored for ' + path})
        else:
            self.answer(200, document)

    def do_POST(self):
        channel, path = self.key()
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        documents.setdefault(channel, {})[path] = json.loads(body or b'null')
        self.answer(200, documents[channel][path])


if __name__ == '__main__':
    print(f'API stand-in on http://localhost:{PORT}', flush=True)
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
