-- Dados do substituto do servidor da XI SNCT (stubs/servidor.py)
CREATE TABLE usuario (usuario_id INTEGER PRIMARY KEY, usuario_nome_completo TEXT, usuario_funcao TEXT);
CREATE TABLE noticia (noticia_id INTEGER PRIMARY KEY, noticia_titulo TEXT, noticia_corpo TEXT, noticia_tipo INTEGER,
    noticia_imagem TEXT, noticia_data_hora TEXT, usuario_id INTEGER REFERENCES usuario);
CREATE TABLE parceiro (parceiro_id INTEGER PRIMARY KEY, parceiro_nome TEXT, parceiro_descricao TEXT, parceiro_imagem TEXT);

INSERT INTO usuario VALUES (1, 'Ana Souza', 'Coordenadora');
INSERT INTO noticia VALUES (1, 'Abertura da XI SNCT', 'A semana começa com palestras e oficinas.', 1, 'imagens/abertura.png', '2014-10-13 09:00', 1);
INSERT INTO noticia VALUES (2, 'Inscrições abertas', 'As inscrições para as oficinas vão até sexta-feira.', 3, NULL, '2014-10-14 10:30', 1);
INSERT INTO parceiro VALUES (1, 'MCTI', 'Ministério da Ciência, Tecnologia e Inovação', 'imagens/mcti.png');
INSERT INTO parceiro VALUES (2, 'CNPq', 'Conselho Nacional de Desenvolvimento Científico e Tecnológico', 'imagens/cnpq.png');
